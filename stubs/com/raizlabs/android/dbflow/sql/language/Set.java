// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Set: the SET part of an UPDATE, then its WHERE.
package com.raizlabs.android.dbflow.sql.language;

public class Set<T> extends Where<T> {
    Set(Class<T> table, SQLOperator[] sets) {
        super(table, null, sets);
    }

    public Where<T> where(SQLOperator... conditions) {
        return super.and(conditions);
    }
}
