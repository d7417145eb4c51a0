// Stands in for DBFlow's DatabaseDefinition (obfuscated name): the tables, version and migrations of one database, its open helper and transactions.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.l;
import com.raizlabs.android.dbflow.structure.h_2;
import com.raizlabs.android.dbflow.structure.k;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class c_2 {
    public final Class<?> database;
    public final int version;
    public String name;
    final Map<Class<?>, k<?>> adapters = new LinkedHashMap<>();
    final TreeMap<Integer, List<BaseMigration>> migrations = new TreeMap<>();
    b_2.b_3 creator;
    private l helper;

    public c_2(Class<?> database, int version) {
        this.database = database;
        this.version = version;
        name = database.getSimpleName();
    }

    protected void add(k<?> adapter) {
        adapters.put(adapter.e(), adapter);
    }

    protected void add(int version, BaseMigration migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    public synchronized i wrapper() {
        if (helper == null) helper = creator.a(this, null);
        return helper.a();
    }

    synchronized void close() {
        if (helper != null) helper.close();
        helper = null;
    }

    public void upgrade(i db, int from, int to) {
        for (k<?> a : adapters.values()) if (a instanceof h_2) db.execSQL(((h_2<?>) a).s());
        for (List<BaseMigration> l : migrations.subMap(from, false, to, true).values()) {
            for (BaseMigration m : l) {
                m.onPreMigrate();
                m.migrate(db);
            }
        }
    }

    public void b(com.raizlabs.android.dbflow.structure.a.a.h_2 transaction) {
        i db = wrapper();
        db.beginTransaction();
        try {
            transaction.a(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
