// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Select.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    final String columns;

    public Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, columns);
    }
}
