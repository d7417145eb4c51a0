/*
 * Handles a successful removal of activity transition updates. Unless the manager's pending action
 * is FORCE_START_STOP, a present listener gets a type 2 success result; under FORCE_START_STOP the
 * manager instead starts updates again with FORCE_START_START, which sets a new pending action.
 */
package com.elvonix.bip_app.sensing;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Handles the successful removal of activity transition updates.
 */
class ActivityStopSuccessListener implements OnSuccessListener<Void> {
    final ActivityTransitionManager manager;

    ActivityStopSuccessListener(ActivityTransitionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Log.i(ActivityTransitionManager.TAG, "Successfully stopped activity transition listening");

        // No continuing operation required
        if(null != manager.listener && ActivityTransitionManager.ActivityAction.FORCE_START_STOP != manager.pendingAction) {
            // Unlike the start listeners, the pending action is not reset to NONE here.
            manager.listener.onTaskCompleted(
                    new SimpleTaskResult(
                            2,
                            1
                    )
            );
        }
        // Continuation for pending action: Success for this step
        else if (ActivityTransitionManager.ActivityAction.FORCE_START_STOP == manager.pendingAction){
            manager.startAction(ActivityTransitionManager.ActivityAction.FORCE_START_START);
        }
    }
}
