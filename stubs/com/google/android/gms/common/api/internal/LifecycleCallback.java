// Stands in for Play services basement's LifecycleCallback, which the real play-services-tasks uses to drop Activity-scoped listeners when the Activity stops.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {
    private static final Map<Activity, Holder> holders = new WeakHashMap<>();
    protected final LifecycleFragment mLifecycleFragment;

    protected LifecycleCallback(LifecycleFragment fragment) {
        mLifecycleFragment = fragment;
    }

    /**
     * Tracks each Activity through Application lifecycle callbacks, where Play services adds a
     * hidden fragment to the Activity.
     */
    protected static synchronized LifecycleFragment getFragment(Activity activity) {
        Holder holder = holders.get(activity);
        if (holder == null) {
            holder = new Holder(activity);
            holders.put(activity, holder);
            activity.getApplication().registerActivityLifecycleCallbacks(holder);
        }
        return holder;
    }

    /**
     * Only onStop is defined and called here; Play services' LifecycleCallback also has onStart,
     * onResume, onDestroy and other hooks.
     */
    public void onStop() {
    }

    private static final class Holder implements LifecycleFragment, Application.ActivityLifecycleCallbacks {
        private final WeakReference<Activity> activity;
        private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

        Holder(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        public synchronized <T extends LifecycleCallback> T getCallbackOrNull(String name, Class<T> type) {
            return type.cast(callbacks.get(name));
        }

        public synchronized void addCallback(String name, LifecycleCallback callback) {
            callbacks.put(name, callback);
        }

        public void onActivityStopped(Activity a) {
            if (a == activity.get()) {
                for (LifecycleCallback c : callbacks.values()) {
                    c.onStop();
                }
            }
        }

        public void onActivityDestroyed(Activity a) {
            if (a == activity.get()) {
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        public void onActivityCreated(Activity a, Bundle state) {
        }

        public void onActivityStarted(Activity a) {
        }

        public void onActivityResumed(Activity a) {
        }

        public void onActivityPaused(Activity a) {
        }

        public void onActivitySaveInstanceState(Activity a, Bundle state) {
        }
    }
}
