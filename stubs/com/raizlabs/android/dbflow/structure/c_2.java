// Stands in for DBFlow's BaseModel (obfuscated name): a model that saves, inserts, updates and deletes itself through its adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.a.i;

@SuppressWarnings("unchecked")
public class c_2 {
    public enum a_2 {
        SAVE, INSERT, UPDATE, DELETE
    }

    h_2<Object> x() {
        return (h_2<Object>) (h_2<?>) FlowManager.d(getClass());
    }

    public boolean save() {
        return x().i(this);
    }

    public boolean save(i wrapper) {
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

    public boolean delete(i wrapper) {
        return x().c(this, wrapper);
    }

    public boolean exists() {
        return x().a(this, FlowManager.h(getClass()));
    }

    public void load() {
        load(FlowManager.h(getClass()));
    }

    public void load(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        try (com.raizlabs.android.dbflow.structure.a.j cursor = SQLite.select().from(getClass()).where(x().b(this)).query(wrapper)) {
            if (cursor.moveToFirst()) x().a(cursor, this);
        }
    }
}
