// Stands in for DBFlow's StringQuery (obfuscated name): a raw SQL query whose rows load into a model.
package c.f.a.a.e.c;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.k;

public class g_2<T> {
    final Class<T> table;
    final String sql;

    public g_2(Class<T> table, String sql) {
        this.table = table;
        this.sql = sql;
    }

    public T h(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        k<T> adapter = FlowManager.c(table);
        try (j c = new com.raizlabs.android.dbflow.structure.a.FlowCursor(db.rawQuery(sql, null))) {
            if (!c.moveToFirst()) return null;
            T m = adapter.j();
            adapter.a(c, m);
            return m;
        }
    }

    public T j() {
        return h(FlowManager.h(table));
    }
}
