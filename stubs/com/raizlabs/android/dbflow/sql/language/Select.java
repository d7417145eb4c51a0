// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Select.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    final String columns;

    public Select(String columns) {
        this.columns = columns;
    }

    public <T> c.f.a.a.e.a.e_2<T> a(Class<T> table) {
        return new c.f.a.a.e.a.e_2<>(table, columns);
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(table, columns);
    }
}
