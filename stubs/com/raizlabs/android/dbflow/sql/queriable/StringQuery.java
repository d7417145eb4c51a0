// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.queriable.StringQuery: a raw SQL query whose rows load into a model.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.k;

public class StringQuery<T> {
    final Class<T> table;
    final String sql;

    public StringQuery(Class<T> table, String sql) {
        this.table = table;
        this.sql = sql;
    }

    public T querySingle(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        k<T> adapter = FlowManager.c(table);
        try (j c = new com.raizlabs.android.dbflow.structure.a.FlowCursor(db.rawQuery(sql, null))) {
            if (!c.moveToFirst()) return null;
            T m = adapter.j();
            adapter.a(c, m);
            return m;
        }
    }

    public T querySingle() {
        return querySingle(FlowManager.h(table));
    }
}
