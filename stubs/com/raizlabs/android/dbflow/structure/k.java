// Stands in for DBFlow's QueryModelAdapter / RetrievalAdapter (obfuscated name): makes and loads models from a cursor.
package com.raizlabs.android.dbflow.structure;

public abstract class k<T> {
    public final com.raizlabs.android.dbflow.config.c_2 database;

    public k(com.raizlabs.android.dbflow.config.c_2 database) {
        this.database = database;
    }

    public abstract Class<T> e();

    public abstract T j();

    public abstract void a(com.raizlabs.android.dbflow.structure.a.j cursor, T model);
}
