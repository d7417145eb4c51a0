// Stands in for DBFlow's com.raizlabs.android.dbflow.config.DatabaseDefinition: the tables, version and migrations of one database, its open helper and transactions.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseDefinition {
    public final Class<?> database;
    public final int version;
    public String name;
    final Map<Class<?>, InstanceAdapter<?>> adapters = new LinkedHashMap<>();
    final TreeMap<Integer, List<BaseMigration>> migrations = new TreeMap<>();
    DatabaseConfig.OpenHelperCreator creator;
    private OpenHelper helper;

    public DatabaseDefinition(Class<?> database, int version) {
        this.database = database;
        this.version = version;
        name = database.getSimpleName();
    }

    protected void add(InstanceAdapter<?> adapter) {
        adapters.put(adapter.e(), adapter);
    }

    protected void add(int version, BaseMigration migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (helper == null) helper = creator.createHelper(this, null);
        return helper.getDatabase();
    }

    synchronized void close() {
        if (helper != null) helper.close();
        helper = null;
    }

    public void upgrade(DatabaseWrapper db, int from, int to) {
        for (InstanceAdapter<?> a : adapters.values()) if (a instanceof ModelAdapter) db.execSQL(((ModelAdapter<?>) a).s());
        for (List<BaseMigration> l : migrations.subMap(from, false, to, true).values()) {
            for (BaseMigration m : l) {
                // Only onPreMigrate and migrate run here; DBFlow also calls onPostMigrate after
                // each migration.
                m.onPreMigrate();
                m.migrate(db);
            }
        }
    }

    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper db = getWritableDatabase();
        db.beginTransaction();
        try {
            transaction.execute(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
