// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Where: a SELECT, SELECT COUNT or UPDATE with its WHERE, ORDER BY and LIMIT; runs it with bound values.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.runtime.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.c_2;
import com.raizlabs.android.dbflow.structure.k;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    final Class<T> table;
    final String columns;
    final SQLOperator[] sets;
    final OperatorGroup where = OperatorGroup.clause();
    final List<String> order = new ArrayList<>();
    String limit = "";

    public Where(Class<T> table, String columns, SQLOperator[] sets) {
        this.table = table;
        this.columns = columns;
        this.sets = sets;
    }

    public Where<T> and(SQLOperator... conditions) {
        for (SQLOperator c : conditions) where.and(c);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        where.or(condition);
        return this;
    }

    public Where<T> orderBy(IProperty column, boolean ascending) {
        order.add("`" + column.getCursorKey() + "` " + (ascending ? "ASC" : "DESC"));
        return this;
    }

    String sql(List<Object> args) {
        StringBuilder b = new StringBuilder();
        if (sets != null) {
            b.append("UPDATE ").append(FlowManager.f(table)).append(" SET ");
            for (int n = 0; n < sets.length; n++) {
                if (n > 0) b.append(',');
                sets[n].appendConditionToQuery(b, args);
            }
        } else {
            b.append("SELECT ").append(columns).append(" FROM ").append(FlowManager.f(table));
        }
        if (!where.conditions.isEmpty()) where.appendConditionToQuery(b.append(" WHERE "), args);
        if (!order.isEmpty()) b.append(" ORDER BY ").append(String.join(",", order));
        return b.append(limit).toString();
    }

    public com.raizlabs.android.dbflow.structure.a.FlowCursor query(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        List<Object> args = new ArrayList<>();
        Cursor c = db.rawQuery(sql(args), args);
        return new com.raizlabs.android.dbflow.structure.a.FlowCursor(c);
    }

    public List<T> queryList(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        k<T> adapter = FlowManager.c(table);
        List<T> list = new ArrayList<>();
        try (j c = query(db)) {
            while (c.moveToNext()) {
                T m = adapter.j();
                adapter.a(c, m);
                list.add(m);
            }
        }
        return list;
    }

    public T querySingle(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        limit = " LIMIT 1";
        List<T> list = queryList(db);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryList() {
        return queryList(FlowManager.h(table));
    }

    public T querySingle() {
        return querySingle(FlowManager.h(table));
    }

    public boolean hasData(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        try (j c = query(db)) {
            return c.moveToFirst() && (!columns.startsWith("COUNT") || c.getLong(0) > 0);
        }
    }

    public void execute(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper db) {
        List<Object> args = new ArrayList<>();
        db.execute(sql(args), args, false);
        i.a().notifyTableChanged(table, c_2.a_2.UPDATE);
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
