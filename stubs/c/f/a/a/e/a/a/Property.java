// Stands in for DBFlow's Property (copy in the obfuscated package).
package c.f.a.a.e.a.a;

public class Property<T> extends b_2<T> implements IProperty {
    public Property(Class<?> table, String name) {
        super(table, name);
    }
}
