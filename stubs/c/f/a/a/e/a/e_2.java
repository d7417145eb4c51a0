// Stands in for DBFlow's From (obfuscated name).
package c.f.a.a.e.a;

public class e_2<T> extends y<T> {
    public e_2(Class<T> table, String columns) {
        super(table, columns, null);
    }
}
