// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.Property: builds conditions on one column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    public final Class<?> table;
    public final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    public Class<?> getTable() {
        return table;
    }

    public String getCursorKey() {
        return name;
    }

    public Object v(Object value) {
        return value;
    }

    public Operator eq(T value) {
        return new Operator(this, "=", v(value));
    }

    public Operator eq(long value) {
        return new Operator(this, "=", value);
    }

    public Operator is(T value) {
        return new Operator(this, "=", v(value));
    }

    public Operator notEq(T value) {
        return new Operator(this, "!=", v(value));
    }

    public Operator greaterThan(T value) {
        return new Operator(this, ">", v(value));
    }

    public Operator greaterThanOrEq(T value) {
        return new Operator(this, ">=", v(value));
    }

    public Operator lessThan(T value) {
        return new Operator(this, "<", v(value));
    }

    public Operator lessThanOrEq(T value) {
        return new Operator(this, "<=", v(value));
    }

    public Operator eq(IProperty other) {
        return new Operator(this, "=", other);
    }

    public Operator isNotNull() {
        return new Operator(this, "IS NOT NULL", Operator.NONE);
    }

    public Operator isNull() {
        return new Operator(this, "IS NULL", Operator.NONE);
    }
}
