/*
 * Gives DBFlow an EncryptedDatabaseHelper each time it needs an open helper;
 * DatabaseManager.initialize installs this factory. The third constructor argument is always null.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

final class DatabaseWrapperFactory implements DatabaseConfig.OpenHelperCreator {
    @Override
    public OpenHelper createHelper(DatabaseDefinition databaseHolder,
                                   DatabaseHelperListener databaseConfig) {
        return new EncryptedDatabaseHelper(databaseHolder, databaseConfig, null);
    }
}
