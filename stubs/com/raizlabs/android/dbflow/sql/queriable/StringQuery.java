// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.queriable.StringQuery: a raw SQL query whose rows load into a model.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class StringQuery<T> {
    final Class<T> table;
    final String sql;

    public StringQuery(Class<T> table, String sql) {
        this.table = table;
        this.sql = sql;
    }

    public T querySingle(DatabaseWrapper db) {
        InstanceAdapter<T> adapter = FlowManager.getInstanceAdapter(table);
        try (FlowCursor c = new FlowCursor(db.rawQuery(sql, null))) {
            if (!c.moveToFirst()) return null;
            T m = adapter.j();
            adapter.a(c, m);
            return m;
        }
    }

    public T querySingle() {
        return querySingle(FlowManager.getWritableDatabaseForTable(table));
    }
}
