// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.From: the table of a select; where() starts its WHERE.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> extends Where<T> {
    public From(Class<T> table, String columns) {
        super(table, columns, null);
    }

    public Where<T> where(SQLOperator... conditions) {
        return super.and(conditions);
    }
}
