/*
 * Reports a failed start of activity transition updates: the failure goes to Crashlytics and, if
 * the manager has a listener, its pending action is reset to NONE and a type 2 result with status
 * 2 (failure) is sent.
 */
package com.elvonix.bip_app.sensing;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Handles a failed request of activity transition updates.
 */
class ActivityStartFailureListener implements OnFailureListener {
    final ActivityTransitionManager manager;

    ActivityStartFailureListener(ActivityTransitionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Exception e) {
        Crashlytics.logException(new Exception("Adding activity transition listening failed: "
                + e.getMessage()));

        // Without a listener the pending action is left unchanged.
        if(null != manager.listener) {
            manager.pendingAction = ActivityTransitionManager.ActivityAction.NONE;
            manager.listener.onTaskCompleted(
                    new SimpleTaskResult(
                            2,
                            2
                    )
            );
        }
    }
}
