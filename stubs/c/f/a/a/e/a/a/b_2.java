// Stands in for DBFlow's Property (obfuscated name): builds conditions on one column.
package c.f.a.a.e.a.a;

import c.f.a.a.e.a.p;

public class b_2<T> extends a_2 {
    public b_2(Class<?> table, String name) {
        super(table, name);
    }

    public Object v(Object value) {
        return value;
    }

    public p b(T value) {
        return new p(this, "=", v(value));
    }

    public p b(long value) {
        return new p(this, "=", value);
    }

    public p e(T value) {
        return new p(this, "=", v(value));
    }

    public p h(T value) {
        return new p(this, "!=", v(value));
    }

    public p c(T value) {
        return new p(this, ">", v(value));
    }

    public p d(T value) {
        return new p(this, ">=", v(value));
    }

    public p f(T value) {
        return new p(this, "<", v(value));
    }

    public p g(T value) {
        return new p(this, "<=", v(value));
    }

    public p a(a_2 other) {
        return new p(this, "=", other);
    }

    public p b() {
        return new p(this, "IS NOT NULL", p.NONE);
    }

    public p c() {
        return new p(this, "IS NULL", p.NONE);
    }
}
