// Stands in for DBFlow's DirectModelNotifier (obfuscated name): tells registered listeners about changed models and tables.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.structure.c_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class i {
    public interface b_2<T> {
        void a(T model, c_2.a_2 action);

        void a(Class<?> table, c_2.a_2 action);
    }

    private static final i INSTANCE = new i();
    private final Map<Class<?>, List<b_2>> listeners = new ConcurrentHashMap<>();

    public static i a() {
        return INSTANCE;
    }

    public <T> void a(Class<T> table, b_2<T> listener) {
        listeners.computeIfAbsent(table, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void notifyModelChanged(Object model, c_2.a_2 action) {
        List<b_2> l = listeners.get(model.getClass());
        if (l != null) for (b_2 b : l) b.a(model, action);
    }

    public void notifyTableChanged(Class<?> table, c_2.a_2 action) {
        List<b_2> l = listeners.get(table);
        if (l != null) for (b_2 b : l) b.a(table, action);
    }
}
