// Stands in for DBFlow's ModelAdapter: hands the obfuscated binders, loader and exists check on to the overloads its subclasses write.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.structure.a.g_2;
import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.a.j;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> extends h_2<T> {
    public ModelAdapter(com.raizlabs.android.dbflow.config.c_2 database) {
        super(database);
    }

    public boolean a(T model, i wrapper) {
        return a(model, (DatabaseWrapper) wrapper);
    }

    public boolean a(T model, DatabaseWrapper wrapper) {
        return a(model, (com.raizlabs.android.dbflow.structure.a.DatabaseWrapper) wrapper);
    }

    public boolean a(T model, com.raizlabs.android.dbflow.structure.a.DatabaseWrapper wrapper) {
        return false;
    }

    public void a(j cursor, T model) {
        a((FlowCursor) cursor, model);
    }

    public void a(FlowCursor cursor, T model) {
        a((com.raizlabs.android.dbflow.structure.a.FlowCursor) cursor, model);
    }

    public void a(com.raizlabs.android.dbflow.structure.a.FlowCursor cursor, T model) {
    }

    public void a(g_2 statement, T model) {
        a((DatabaseStatement) statement, model);
    }

    public void a(DatabaseStatement statement, T model) {
        a((com.raizlabs.android.dbflow.structure.a.DatabaseStatement) statement, model);
    }

    public void a(com.raizlabs.android.dbflow.structure.a.DatabaseStatement statement, T model) {
    }

    public void a(g_2 statement, T model, int start) {
        a((DatabaseStatement) statement, model, start);
    }

    public void a(DatabaseStatement statement, T model, int start) {
        a((com.raizlabs.android.dbflow.structure.a.DatabaseStatement) statement, model, start);
    }

    public void a(com.raizlabs.android.dbflow.structure.a.DatabaseStatement statement, T model, int start) {
    }

    public void b(g_2 statement, T model) {
        b((DatabaseStatement) statement, model);
    }

    public void b(DatabaseStatement statement, T model) {
        b((com.raizlabs.android.dbflow.structure.a.DatabaseStatement) statement, model);
    }

    public void b(com.raizlabs.android.dbflow.structure.a.DatabaseStatement statement, T model) {
    }

    public void d(g_2 statement, T model) {
        d((DatabaseStatement) statement, model);
    }

    public void d(DatabaseStatement statement, T model) {
        d((com.raizlabs.android.dbflow.structure.a.DatabaseStatement) statement, model);
    }

    public void d(com.raizlabs.android.dbflow.structure.a.DatabaseStatement statement, T model) {
    }
}
