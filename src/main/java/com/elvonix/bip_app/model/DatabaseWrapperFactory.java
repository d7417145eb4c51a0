package com.elvonix.bip_app.model;

/**
 * Registered in DatabaseManager.initialize so the database opens through EncryptedDatabaseHelper.
 */
final class DatabaseWrapperFactory implements com.raizlabs.android.dbflow.config.b_2.b_3 {
    @Override
    public com.raizlabs.android.dbflow.structure.a.l a(com.raizlabs.android.dbflow.config.c_2 databaseHolder,
                                   com.raizlabs.android.dbflow.structure.a.f_2 databaseConfig) {
        return new EncryptedDatabaseHelper(databaseHolder, databaseConfig, null);
    }
}
