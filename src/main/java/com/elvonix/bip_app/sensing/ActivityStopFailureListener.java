package com.elvonix.bip_app.sensing;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Handles a failed removal of activity transition updates.
 */
class ActivityStopFailureListener implements OnFailureListener {
    final ActivityTransitionManager manager;

    ActivityStopFailureListener(ActivityTransitionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Exception e) {
        // The failure is only logged. The flow goes on according to pendingAction.
        Crashlytics.logException(new Exception("Stopping activity transition listening failed: "
                + e.getMessage()));

        // No continuing operation required
        if(null != manager.listener && ActivityTransitionManager.ActivityAction.FORCE_START_STOP != manager.pendingAction) {

            // Reset pending action
            manager.pendingAction = ActivityTransitionManager.ActivityAction.NONE;

            // Notify onTaskCompleted listener
            manager.listener.onTaskCompleted(
                    new SimpleTaskResult(
                            2,
                            2
                    )
            );
        }
        // Continuation for pending action: Failure for this step
        else if (ActivityTransitionManager.ActivityAction.FORCE_START_STOP == manager.pendingAction){
            // A forced restart still attempts the start after the stop failed, so a leftover
            // registration can coexist.
            manager.startAction(ActivityTransitionManager.ActivityAction.FORCE_START_START);
        }
    }
}
