// Stands in for DBFlow's Operator (obfuscated name): one column condition; values go in as parameters.
package c.f.a.a.e.a;

import java.util.List;

public class p implements s {
    public static final Object NONE = new Object();
    final c.f.a.a.e.a.a.a_2 column;
    final String op;
    final Object value;

    public p(c.f.a.a.e.a.a.a_2 column, String op, Object value) {
        this.column = column;
        this.op = op;
        this.value = value;
    }

    public void a(StringBuilder sql, List<Object> args) {
        sql.append('`').append(column.name).append("` ").append(op);
        if (value instanceof c.f.a.a.e.a.a.a_2) {
            sql.append(" `").append(((c.f.a.a.e.a.a.a_2) value).name).append('`');
        } else if (value != NONE) {
            sql.append(" ?");
            args.add(value);
        }
    }

    public static class a_2<T> extends p {
        private Object second;

        public a_2(c.f.a.a.e.a.a.b_2<T> column, Object first) {
            super(column, "BETWEEN", first);
        }

        public a_2<T> a(T second) {
            this.second = ((c.f.a.a.e.a.a.b_2<T>) column).v(second);
            return this;
        }

        public a_2<T> and(T second) {
            return a(second);
        }

        public void a(StringBuilder sql, List<Object> args) {
            super.a(sql, args);
            sql.append(" AND ?");
            args.add(second);
        }
    }
}
