// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.BaseModel: a model that saves, inserts, updates and deletes itself through its adapter; async() saves off the main thread.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

@SuppressWarnings("unchecked")
public class BaseModel {
    public enum Action {
        SAVE, INSERT, UPDATE, DELETE
    }

    ModelAdapter<Object> x() {
        return (ModelAdapter<Object>) (ModelAdapter<?>) FlowManager.getModelAdapter(getClass());
    }

    public boolean save() {
        return x().i(this);
    }

    public boolean save(DatabaseWrapper wrapper) {
        return x().f(this, wrapper);
    }

    public long insert() {
        return x().g(this);
    }

    public boolean update() {
        return x().h(this);
    }

    public boolean delete() {
        return x().d(this);
    }

    public boolean delete(DatabaseWrapper wrapper) {
        return x().c(this, wrapper);
    }

    public boolean exists() {
        return x().a(this, FlowManager.getWritableDatabaseForTable(getClass()));
    }

    public void load() {
        load(FlowManager.getWritableDatabaseForTable(getClass()));
    }

    public void load(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = SQLite.select().from(getClass()).where(x().b(this)).query(wrapper)) {
            if (cursor.moveToFirst()) x().a(cursor, this);
        }
    }

    /** Runs the model's save off the main thread, on the executor of the asynchronous queries. */
    public AsyncModel async() {
        return new AsyncModel(this);
    }

    /**
     * Unlike DBFlow's AsyncModel, which also offers delete, insert, update and a listener, this
     * one only saves and reports no result or failure.
     */
    public static class AsyncModel {
        private final BaseModel model;

        AsyncModel(BaseModel model) {
            this.model = model;
        }

        public void save() {
            AsyncQuery.EXECUTOR.execute(model::save);
        }
    }
}
