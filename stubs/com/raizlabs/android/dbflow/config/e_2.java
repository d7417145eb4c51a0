// Stands in for DBFlow's FlowConfig (obfuscated name) and its builder.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    final Context context;
    final List<b_2> databases;
    final boolean open;

    e_2(a_2 b) {
        context = b.context;
        databases = b.databases;
        open = b.open;
    }

    public static class a_2 {
        final Context context;
        final List<b_2> databases = new ArrayList<>();
        boolean open;

        public a_2(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public a_2 a(b_2 database) {
            databases.add(database);
            return this;
        }

        public a_2 a(boolean openDatabasesOnInit) {
            open = openDatabasesOnInit;
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
