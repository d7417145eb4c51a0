// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Operator: one column condition; values go in as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public class Operator implements SQLOperator {
    public static final Object NONE = new Object();
    final IProperty column;
    final String op;
    final Object value;

    public Operator(IProperty column, String op, Object value) {
        this.column = column;
        this.op = op;
        this.value = value;
    }

    public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
        sql.append('`').append(column.getCursorKey()).append("` ").append(op);
        if (value instanceof IProperty) {
            sql.append(" `").append(((IProperty) value).getCursorKey()).append('`');
        } else if (value != NONE) {
            sql.append(" ?");
            args.add(value);
        }
    }

    public static class Between<T> extends Operator {
        private Object second;

        public Between(Property<T> column, Object first) {
            super(column, "BETWEEN", first);
        }

        public Between<T> and(T second) {
            this.second = ((Property<T>) column).v(second);
            return this;
        }

        public void appendConditionToQuery(StringBuilder sql, List<Object> args) {
            super.appendConditionToQuery(sql, args);
            sql.append(" AND ?");
            args.add(second);
        }
    }
}
