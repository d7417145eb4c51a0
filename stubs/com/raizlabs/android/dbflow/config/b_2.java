// Stands in for DBFlow's DatabaseConfig (obfuscated name) and its builder.
package com.raizlabs.android.dbflow.config;

public class b_2 {
    public interface b_3 {
        com.raizlabs.android.dbflow.structure.a.l a(c_2 database, com.raizlabs.android.dbflow.structure.a.f_2 listener);
    }

    final Class<?> database;
    String name;
    b_3 creator;

    b_2(a_2 b) {
        database = b.database;
        name = b.name;
        creator = b.creator;
    }

    public static class a_2 {
        final Class<?> database;
        String name;
        b_3 creator;

        public a_2(Class<?> database) {
            this.database = database;
        }

        public a_2 a(b_3 creator) {
            this.creator = creator;
            return this;
        }

        public a_2 a(com.raizlabs.android.dbflow.runtime.i notifier) {
            return this;
        }

        public a_2 a(String name) {
            this.name = name;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
