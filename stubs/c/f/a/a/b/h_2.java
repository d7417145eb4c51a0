// Stands in for DBFlow's TypeConverter (obfuscated name): turns a model value into its database value.
package c.f.a.a.b;

public abstract class h_2<D, M> {
    public abstract D a(M model);
}
