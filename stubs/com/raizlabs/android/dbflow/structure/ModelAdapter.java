// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.ModelAdapter: the table adapter; save/insert/update/delete go through its model saver.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

public abstract class ModelAdapter<T> extends InstanceAdapter<T> {
    private ModelSaver<T> saver;

    public ModelAdapter(DatabaseDefinition database) {
        super(database);
    }

    public abstract String a();

    public abstract String s();

    public abstract String r();

    public abstract String w();

    public abstract String A();

    public abstract String u();

    public abstract ModelSaver<T> p();

    public abstract Number e(T model);

    public abstract void a(T model, Number id);

    public abstract OperatorGroup b(T model);

    /**
     * This default returns false, so ModelSaver.save skips straight to insert unless a subclass
     * overrides it; in DBFlow this check is abstract and generated per table.
     */
    public boolean a(T model, DatabaseWrapper wrapper) {
        return false;
    }

    /**
     * These loaders and binders do nothing unless overridden, so statements run with no bound
     * arguments; in DBFlow they are abstract and generated.
     */
    public void a(FlowCursor cursor, T model) {
    }

    public void a(DatabaseStatement statement, T model) {
    }

    public void a(DatabaseStatement statement, T model, int start) {
    }

    public void b(DatabaseStatement statement, T model) {
    }

    public void d(DatabaseStatement statement, T model) {
    }

    public abstract void a(ContentValues values, T model);

    public abstract void b(ContentValues values, T model);

    DatabaseWrapper db() {
        return FlowManager.getWritableDatabaseForTable(e());
    }

    ModelSaver<T> saver() {
        if (saver == null) saver = p().setModelAdapter(this);
        return saver;
    }

    public boolean i(T model) {
        return f(model, db());
    }

    public boolean f(T model, DatabaseWrapper wrapper) {
        return saver().save(model, wrapper);
    }

    public long g(T model) {
        return e(model, db());
    }

    public long e(T model, DatabaseWrapper wrapper) {
        return saver().insert(model, wrapper);
    }

    public boolean h(T model) {
        return h(model, db());
    }

    public boolean h(T model, DatabaseWrapper wrapper) {
        return saver().update(model, wrapper);
    }

    public boolean d(T model) {
        return c(model, db());
    }

    public boolean c(T model, DatabaseWrapper wrapper) {
        return saver().delete(model, wrapper);
    }

    public void a(List<T> models) {
        a(models, db());
    }

    public void a(List<T> models, DatabaseWrapper wrapper) {
        for (T m : models) c(m, wrapper);
    }

    public void b(List<T> models) {
        d(models, db());
    }

    public void d(List<T> models, DatabaseWrapper wrapper) {
        for (T m : models) e(m, wrapper);
    }

    public void c(List<T> models) {
        c(models, db());
    }

    public void c(List<T> models, DatabaseWrapper wrapper) {
        for (T m : models) h(m, wrapper);
    }

    public void d(List<T> models) {
        b(models, db());
    }

    public void b(List<T> models, DatabaseWrapper wrapper) {
        for (T m : models) f(m, wrapper);
    }
}
