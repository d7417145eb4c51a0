// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Update: UPDATE ... SET.
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {
    final Class<T> table;

    public Update(Class<T> table) {
        this.table = table;
    }

    public Set<T> set(SQLOperator... sets) {
        return new Set<>(table, sets);
    }
}
