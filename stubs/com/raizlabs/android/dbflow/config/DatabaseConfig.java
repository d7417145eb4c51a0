// Stands in for DBFlow's com.raizlabs.android.dbflow.config.DatabaseConfig and its builder.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

public class DatabaseConfig {
    public interface OpenHelperCreator {
        OpenHelper createHelper(DatabaseDefinition database, DatabaseHelperListener listener);
    }

    final Class<?> database;
    String name;
    OpenHelperCreator creator;

    DatabaseConfig(Builder b) {
        database = b.database;
        name = b.name;
        creator = b.creator;
    }

    public static class Builder {
        final Class<?> database;
        String name;
        OpenHelperCreator creator;

        public Builder(Class<?> database) {
            this.database = database;
        }

        public Builder openHelper(OpenHelperCreator creator) {
            this.creator = creator;
            return this;
        }

        /**
         * The notifier is ignored here; DBFlow uses it to send model change notices.
         */
        public Builder modelNotifier(DirectModelNotifier notifier) {
            return this;
        }

        public Builder databaseName(String name) {
            this.name = name;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
