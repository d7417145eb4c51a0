// Stands in for DBFlow's com.raizlabs.android.dbflow.config.FlowManager: set-up, and look-ups of databases, adapters and tables by class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.a.i;
import com.raizlabs.android.dbflow.structure.h_2;
import com.raizlabs.android.dbflow.structure.k;

@SuppressWarnings("unchecked")
public class FlowManager {
    public static Context context;
    static final d_2 holder = load();

    private static d_2 load() {
        try {
            return (d_2) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No GeneratedDatabaseHolder", e);
        }
    }

    public static synchronized void a(e_2 config) {
        Context old = context;
        context = config.context; // set first, so no helper opened meanwhile takes the old files
        if (old != null && old != context) a(); // a new Application (as each Robolectric test has) opens its own files
        for (b_2 b : config.databases) {
            c_2 d = a(b.database);
            if (b.name != null) d.name = b.name;
            d.creator = b.creator;
        }
        if (config.open) for (c_2 d : holder.databases.values()) d.wrapper();
    }

    public static synchronized void a() {
        for (c_2 d : holder.databases.values()) d.close();
    }

    public static c_2 a(Class<?> database) {
        c_2 d = holder.databases.get(database);
        if (d == null) throw new IllegalArgumentException("No database " + database);
        return d;
    }

    static c_2 of(Class<?> model) {
        for (c_2 d : holder.databases.values()) if (d.adapters.containsKey(model)) return d;
        throw new IllegalArgumentException("No table for " + model);
    }

    public static <T> k<T> c(Class<T> model) {
        return (k<T>) of(model).adapters.get(model);
    }

    public static <T> h_2<T> d(Class<T> model) {
        return (h_2<T>) c(model);
    }

    public static String f(Class<?> model) {
        return d(model).a();
    }

    public static i h(Class<?> model) {
        return of(model).wrapper();
    }
}
