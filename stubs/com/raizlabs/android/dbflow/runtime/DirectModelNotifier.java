// Stands in for DBFlow's com.raizlabs.android.dbflow.runtime.DirectModelNotifier: tells registered listeners about changed models and tables.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.structure.BaseModel;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DirectModelNotifier {
    public interface ModelChangedListener<T> {
        void onModelChanged(T model, BaseModel.Action action);

        void onTableChanged(Class<?> table, BaseModel.Action action);
    }

    private static final DirectModelNotifier INSTANCE = new DirectModelNotifier();
    private final Map<Class<?>, List<ModelChangedListener>> listeners = new ConcurrentHashMap<>();

    public static DirectModelNotifier get() {
        return INSTANCE;
    }

    public <T> void registerForModelChanges(Class<T> table, ModelChangedListener<T> listener) {
        listeners.computeIfAbsent(table, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    // Listeners are looked up by the model's exact runtime class; DBFlow's notifyModelChanged also
    // takes the model's adapter and uses that adapter's model class as the key.
    public void notifyModelChanged(Object model, BaseModel.Action action) {
        List<ModelChangedListener> l = listeners.get(model.getClass());
        if (l != null) for (ModelChangedListener b : l) b.onModelChanged(model, action);
    }

    public void notifyTableChanged(Class<?> table, BaseModel.Action action) {
        List<ModelChangedListener> l = listeners.get(table);
        if (l != null) for (ModelChangedListener b : l) b.onTableChanged(table, action);
    }
}
