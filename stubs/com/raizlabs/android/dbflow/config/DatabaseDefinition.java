// Stands in for DBFlow's com.raizlabs.android.dbflow.config.DatabaseDefinition.
package com.raizlabs.android.dbflow.config;

public class DatabaseDefinition extends c_2 {
    public DatabaseDefinition(Class<?> database, int version) {
        super(database, version);
    }
}
