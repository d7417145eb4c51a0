/*
 * Reports a successful start of activity transition updates: it logs under the manager's tag and,
 * only when the manager has a listener, resets the pending action to NONE and sends a type 2
 * result with status 1 (success).
 */
package com.elvonix.bip_app.sensing;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Handles the successful request of activity transition updates.
 */
class  ActivityStartSuccessListener implements OnSuccessListener<Void> {
    final ActivityTransitionManager manager;

    ActivityStartSuccessListener(ActivityTransitionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Log.i(ActivityTransitionManager.TAG, "Successfully started activity transition listening");

        if(null != manager.listener) {
            manager.pendingAction = ActivityTransitionManager.ActivityAction.NONE;
            manager.listener.onTaskCompleted(
                    new SimpleTaskResult(
                            2,
                            1
                    )
            );
        }
    }
}
