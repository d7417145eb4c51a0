// Stands in for DBFlow's TypeConvertedProperty (obfuscated name): a column whose values pass through a type converter.
package c.f.a.a.e.a.a;

import c.f.a.a.e.a.p;

@SuppressWarnings("unchecked")
public class c_2<D, M> extends b_2<M> {
    public interface a_2 {
        c.f.a.a.b.h_2 a(Class<?> table);
    }

    final boolean convert;
    final a_2 getter;

    public c_2(Class<?> table, String name, boolean convertToDB, a_2 getter) {
        super(table, name);
        convert = convertToDB;
        this.getter = getter;
    }

    public Object v(Object value) {
        return convert && value != null ? getter.a(table).a(value) : value;
    }

    public p.a_2<M> a(M first) {
        return new p.a_2<>(this, v(first));
    }

    public p.a_2<M> between(M first) {
        return a(first);
    }
}
