// Stands in for Play services basement's LifecycleFragment: holds an Activity's lifecycle callbacks by name.
package com.google.android.gms.common.api.internal;

public interface LifecycleFragment {
    <T extends LifecycleCallback> T getCallbackOrNull(String name, Class<T> type);

    void addCallback(String name, LifecycleCallback callback);
}
