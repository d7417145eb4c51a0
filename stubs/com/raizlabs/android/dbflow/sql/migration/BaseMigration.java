// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.migration.BaseMigration.
package com.raizlabs.android.dbflow.sql.migration;

public abstract class BaseMigration {
    public void onPreMigrate() {
    }

    public abstract void migrate(com.raizlabs.android.dbflow.structure.a.i db);
}
