// Stands in for DBFlow's Where (obfuscated name): a SELECT, SELECT COUNT or UPDATE with its WHERE, ORDER BY and LIMIT; runs it with bound values.
package c.f.a.a.e.a;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.c_2;
import com.raizlabs.android.dbflow.structure.k;

import java.util.ArrayList;
import java.util.List;

public class y<T> {
    final Class<T> table;
    final String columns;
    final s[] sets;
    final q where = q.n();
    final List<String> order = new ArrayList<>();
    String limit = "";

    public y(Class<T> table, String columns, s[] sets) {
        this.table = table;
        this.columns = columns;
        this.sets = sets;
    }

    public y<T> a(s... conditions) {
        for (s c : conditions) where.a(c);
        return this;
    }

    public y<T> b(s condition) {
        where.b(condition);
        return this;
    }

    public y<T> a(c.f.a.a.e.a.a.a_2 column, boolean ascending) {
        order.add("`" + column.name + "` " + (ascending ? "ASC" : "DESC"));
        return this;
    }

    String sql(List<Object> args) {
        StringBuilder b = new StringBuilder();
        if (sets != null) {
            b.append("UPDATE ").append(FlowManager.f(table)).append(" SET ");
            for (int n = 0; n < sets.length; n++) {
                if (n > 0) b.append(',');
                sets[n].a(b, args);
            }
        } else {
            b.append("SELECT ").append(columns).append(" FROM ").append(FlowManager.f(table));
        }
        if (!where.conditions.isEmpty()) where.a(b.append(" WHERE "), args);
        if (!order.isEmpty()) b.append(" ORDER BY ").append(String.join(",", order));
        return b.append(limit).toString();
    }

    public com.raizlabs.android.dbflow.structure.a.FlowCursor f(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        List<Object> args = new ArrayList<>();
        Cursor c = db.rawQuery(sql(args), args);
        return new com.raizlabs.android.dbflow.structure.a.FlowCursor(c);
    }

    public List<T> g(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        k<T> adapter = FlowManager.c(table);
        List<T> list = new ArrayList<>();
        try (j c = f(db)) {
            while (c.moveToNext()) {
                T m = adapter.j();
                adapter.a(c, m);
                list.add(m);
            }
        }
        return list;
    }

    public T h(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        limit = " LIMIT 1";
        List<T> list = g(db);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> i() {
        return g(FlowManager.h(table));
    }

    public T j() {
        return h(FlowManager.h(table));
    }

    public boolean d(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        try (j c = f(db)) {
            return c.moveToFirst() && (!columns.startsWith("COUNT") || c.getLong(0) > 0);
        }
    }

    public void c(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        List<Object> args = new ArrayList<>();
        db.execute(sql(args), args, false);
        i.a().notifyTableChanged(table, c_2.a_2.UPDATE);
    }

    public c.f.a.a.e.c.a_2<T> c() {
        return new c.f.a.a.e.c.a_2<>(this);
    }
}
