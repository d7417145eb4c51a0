// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.migration.BaseMigration.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseMigration {
    public void onPreMigrate() {
    }

    public abstract void migrate(DatabaseWrapper db);
}
