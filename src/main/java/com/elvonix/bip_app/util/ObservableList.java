package com.elvonix.bip_app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Extension of {@link ArrayList} that uses listeners to inform about changes like adding or removing of elements.
 *
 * @param <T> Element type of this list
 */
public class ObservableList<T> extends ArrayList<T> {

    /**
     * Listener for when items are added to this list.
     */
    public interface OnAddListener {
        /**
         * This event is triggered when an item has been added to the list
         *
         * @param list List that the item was added to
         * @param item Item that was added
         * @param pos Position of the item (Integer)
         */
        void onAdded(ObservableList list, Object item, int pos);
    }

    /**
     * Listener for when items are removed from this list.
     */
    public interface OnRemoveListener {
        /**
         * This event is triggered when an item has been removed from the list
         *
         * @param list List that the item was removed from
         * @param item Item that was removed
         * @param pos Position of the item (Integer)
         */
        void onRemoved(ObservableList list, Object item, int pos);
    }

    /** Listener for when the list is cleared of all items.
     *
     */
    public interface OnClearListener {
        /**
         * This event is triggered when the list has been cleared
         *
         * @param list List that was cleared
         */
        void onCleared(ObservableList list);
    }

    /** Listener interface for when items are added to or removed from this list.
     *
     */
    public interface Listener extends  OnAddListener , OnRemoveListener , OnClearListener {

    }

    /**
     * Sets, so a listener registered twice is notified once, in no defined order.
     */
    private Collection<OnAddListener> addListeners = new HashSet<>();

    private Collection<OnRemoveListener> removeListeners = new HashSet<>();

    private Collection<OnClearListener> clearListeners = new HashSet<>();

    /**
     * Register a listener that is informed when elements are added to the list.
     *
     * @param addListener Listener
     */
    public void addOnAddListener(OnAddListener addListener) {
        if(addListener != null) {
            addListeners.add(addListener);
        }
    }

    /**
     * Register a listener that is informed when elements are removed from the list.
     *
     * @param removeListener Listener
     */
    public void addOnRemoveListener(OnRemoveListener removeListener) {
        if(removeListener != null) {
            removeListeners.add(removeListener);
        }
    }

    /**
     * Register a listener that is informed when the list is cleared.
     *
     * @param clearListener Listener
     */
    public void addOnClearListener(OnClearListener clearListener) {
        if (clearListener != null) {
            clearListeners.add(clearListener);
        }
    }

    /**
     * Register a listener that is informed when elements are modified in the list.
     *
     * @param listener Listener
     */
    public void addListener(Listener listener) {
        // One object registered in all three sets gets add, remove and clear events.
        addOnAddListener(listener);
        addOnRemoveListener(listener);
        addOnClearListener(listener);
    }

    @Override
    public void add(int i, T obj) {
        super.add(i, obj);
        notifyAdded(obj, i);
    }

    @Override
    public boolean add(T obj) {
        super.add(obj);
        // Reports the first occurrence. Example: adding "a" to [a, b] reports position 0, not 2.
        int index = indexOf(obj);
        notifyAdded(obj, index);
        return true;
    }

    @Override
    public boolean addAll(int i, Collection<? extends T> collection) {
        // Inserts one at a time so each element gets its own onAdded at consecutive positions.
        // Returns true even for an empty collection.
        for (T t : collection) {
            add(i, t);
            i++;
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        for (T t : collection) {
            add(t);
        }
        return true;
    }

    @Override
    public void clear() {
        // One onCleared only, with no onRemoved per element.
        super.clear();
        notifyCleared();
    }

    @Override
    public T remove(int i) {
        T obj = super.remove(i);
        notifyRemoved(obj, i);
        return obj;
    }

    @Override
    public boolean remove(Object obj) {
        // The index must be taken before removal, since the element is gone afterwards.
        int index = indexOf(obj);
        boolean removed = super.remove(obj);
        if(removed) {
            notifyRemoved(obj, index);
        }
        return removed;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean modified = false;
        Iterator<T> it = iterator();
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                it.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean modified = false;
        Iterator<T> it = iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public T set(int i, T obj) {
        // Replacement is reported as onRemoved followed by onAdded at the same index, never as one
        // change.
        T old = remove(i);
        add(i, obj);
        return old;
    }

    private void notifyAdded(Object obj, int index) {
        for (OnAddListener listener : addListeners) {
            listener.onAdded(this, obj, index);
        }
    }

    private void notifyRemoved(Object obj, int index) {
        for (OnRemoveListener listener : removeListeners) {
            listener.onRemoved(this, obj, index);
        }
    }

    private void notifyCleared() {
        for (OnClearListener listener : clearListeners) {
            listener.onCleared(this);
        }
    }
}
