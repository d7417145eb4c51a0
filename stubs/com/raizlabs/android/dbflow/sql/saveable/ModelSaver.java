// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.saveable.ModelSaver: save, insert, update and delete of one model with the adapter's SQL and binders.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;
import com.raizlabs.android.dbflow.structure.BaseModel.Action;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {
    ModelAdapter<T> adapter;

    public ModelSaver<T> setModelAdapter(ModelAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public synchronized boolean save(T model, DatabaseWrapper db) {
        // DBFlow's save also tells listeners Action.SAVE once it succeeds; this stub sends only
        // the INSERT or UPDATE of whichever step ran.
        return adapter.a(model, db) && update(model, db) || insert(model, db) > -1;
    }

    public synchronized long insert(T model, DatabaseWrapper db) {
        AndroidDatabaseStatement s = new AndroidDatabaseStatement();
        Number id = adapter.e(model);
        boolean withId = id != null && id.longValue() > 0;
        if (withId) adapter.d(s, model);
        else adapter.a(s, model, 0);
        long row = db.execute(withId ? adapter.r() : adapter.w(), s.args, true);
        if (row > -1) {
            adapter.a(model, row);
            DirectModelNotifier.get().notifyModelChanged(model, Action.INSERT);
        }
        return row;
    }

    public synchronized boolean update(T model, DatabaseWrapper db) {
        AndroidDatabaseStatement s = new AndroidDatabaseStatement();
        adapter.b(s, model);
        boolean ok = db.execute(adapter.A(), s.args, false) != 0;
        if (ok) DirectModelNotifier.get().notifyModelChanged(model, Action.UPDATE);
        return ok;
    }

    public synchronized boolean delete(T model, DatabaseWrapper db) {
        AndroidDatabaseStatement s = new AndroidDatabaseStatement();
        adapter.a(s, model);
        boolean ok = db.execute(adapter.u(), s.args, false) != 0;
        if (ok) {
            DirectModelNotifier.get().notifyModelChanged(model, Action.DELETE);
            adapter.a(model, 0);
        }
        return ok;
    }
}
