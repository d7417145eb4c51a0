// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.Where: a SELECT, SELECT COUNT or UPDATE with its WHERE, ORDER BY and LIMIT; runs it with bound values.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.BaseModel.Action;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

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
            b.append("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
            for (int n = 0; n < sets.length; n++) {
                if (n > 0) b.append(',');
                sets[n].appendConditionToQuery(b, args);
            }
        } else {
            b.append("SELECT ").append(columns).append(" FROM ").append(FlowManager.getTableName(table));
        }
        if (!where.conditions.isEmpty()) where.appendConditionToQuery(b.append(" WHERE "), args);
        if (!order.isEmpty()) b.append(" ORDER BY ").append(String.join(",", order));
        return b.append(limit).toString();
    }

    public FlowCursor query(DatabaseWrapper db) {
        List<Object> args = new ArrayList<>();
        Cursor c = db.rawQuery(sql(args), args);
        return new FlowCursor(c);
    }

    public List<T> queryList(DatabaseWrapper db) {
        InstanceAdapter<T> adapter = FlowManager.getInstanceAdapter(table);
        List<T> list = new ArrayList<>();
        try (FlowCursor c = query(db)) {
            while (c.moveToNext()) {
                T m = adapter.j();
                adapter.a(c, m);
                list.add(m);
            }
        }
        return list;
    }

    public T querySingle(DatabaseWrapper db) {
        limit = " LIMIT 1";
        List<T> list = queryList(db);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryList() {
        return queryList(FlowManager.getWritableDatabaseForTable(table));
    }

    public T querySingle() {
        return querySingle(FlowManager.getWritableDatabaseForTable(table));
    }

    public boolean hasData(DatabaseWrapper db) {
        try (FlowCursor c = query(db)) {
            return c.moveToFirst() && (!columns.startsWith("COUNT") || c.getLong(0) > 0);
        }
    }

    public void execute(DatabaseWrapper db) {
        List<Object> args = new ArrayList<>();
        db.execute(sql(args), args, false);
        DirectModelNotifier.get().notifyTableChanged(table, Action.UPDATE);
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
