// Stands in for DBFlow's com.raizlabs.android.dbflow.config.FlowConfig and its builder.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FlowConfig {
    final Context context;
    final List<DatabaseConfig> databases;
    final boolean open;

    FlowConfig(Builder b) {
        context = b.context;
        databases = b.databases;
        open = b.open;
    }

    public static class Builder {
        final Context context;
        final List<DatabaseConfig> databases = new ArrayList<>();
        boolean open;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /**
         * Kept in a list, so a second config for the same database is added as well, whereas
         * DBFlow keys configs by database class.
         */
        public Builder addDatabaseConfig(DatabaseConfig database) {
            databases.add(database);
            return this;
        }

        public Builder openDatabasesOnInit(boolean openDatabasesOnInit) {
            open = openDatabasesOnInit;
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
