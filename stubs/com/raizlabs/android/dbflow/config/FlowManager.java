// Stands in for DBFlow's com.raizlabs.android.dbflow.config.FlowManager: set-up, and look-ups of databases, adapters and tables by class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

@SuppressWarnings("unchecked")
public class FlowManager {
    public static Context context;
    /**
     * The holder is loaded when this class is first touched, and a missing generated class makes
     * that load fail; DBFlow looks for the generated holder inside init instead.
     */
    static final DatabaseHolder holder = load();

    private static DatabaseHolder load() {
        try {
            return (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No GeneratedDatabaseHolder", e);
        }
    }

    public static synchronized void init(FlowConfig config) {
        Context old = context;
        context = config.context; // set first, so no helper opened meanwhile takes the old files
        if (old != null && old != context) close(); // a new Application (as each Robolectric test has) opens its own files
        for (DatabaseConfig b : config.databases) {
            DatabaseDefinition d = getDatabase(b.database);
            if (b.name != null) d.name = b.name;
            d.creator = b.creator;
        }
        if (config.open) for (DatabaseDefinition d : holder.databases.values()) d.getWritableDatabase();
    }

    public static synchronized void close() {
        for (DatabaseDefinition d : holder.databases.values()) d.close();
    }

    public static DatabaseDefinition getDatabase(Class<?> database) {
        DatabaseDefinition d = holder.databases.get(database);
        // An unregistered class gives IllegalArgumentException in this stub, where DBFlow throws
        // its own InvalidDBConfiguration.
        if (d == null) throw new IllegalArgumentException("No database " + database);
        return d;
    }

    static DatabaseDefinition of(Class<?> model) {
        for (DatabaseDefinition d : holder.databases.values()) if (d.adapters.containsKey(model)) return d;
        throw new IllegalArgumentException("No table for " + model);
    }

    public static <T> InstanceAdapter<T> getInstanceAdapter(Class<T> model) {
        return (InstanceAdapter<T>) of(model).adapters.get(model);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> model) {
        return (ModelAdapter<T>) getInstanceAdapter(model);
    }

    public static String getTableName(Class<?> model) {
        return getModelAdapter(model).a();
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> model) {
        return of(model).getWritableDatabase();
    }
}
