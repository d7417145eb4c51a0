// Stands in for DBFlow's IProperty (obfuscated name): a column of a table.
package c.f.a.a.e.a.a;

public abstract class a_2 {
    public final Class<?> table;
    public final String name;

    protected a_2(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }
}
