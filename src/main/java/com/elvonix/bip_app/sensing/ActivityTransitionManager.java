package com.elvonix.bip_app.sensing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;
import com.elvonix.bip_app.sensing.permissions.LocationPermissionCheck;
import com.elvonix.bip_app.sensing.permissions.LocationPermissionSensor;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers for activity transitions through one cached PendingIntent and reports type 2 results.
 * prepare must run before start, because it builds the transition list.
 */
public class ActivityTransitionManager extends ContextWrapper implements Sensor {
    public static final String TAG = "f";

    /**
     * A list which will contain every sensed activity the application should receive updates on.
     */
    private List<ActivityTransition> transitionRequests;

    /**
     * Model for location permissions check.
     */
    private LocationPermissionCheck permissionManager;

    /**
     * Listener notified whenever starting or stopping activity transition updates has completed
     * successfully or failed.
     */
    TaskCompletedListener listener;

    /**
     * Action buffer for operations which were requested while a pending operation was unfinished.
     */
    ActivityAction pendingAction;

    /**
     * Pending intent delivering activity transition events to
     * {@link ActivityTransitionBroadcastReceiver}.
     */
    private PendingIntent pendingIntent;

    /**
     * Both arguments may be null here. prepare rejects a null listener, and a null
     * permissionManager skips every permission check in startAction.
     */
    public ActivityTransitionManager(Context context, LocationPermissionCheck permissionManager,
                                     TaskCompletedListener listener) {
        super(context);

        this.permissionManager = permissionManager;
        this.listener = listener;
    }

    /**
     * Create the {@link ActivityTransitionRequest} for the registered activity transitions.
     */
    private ActivityTransitionRequest createTransitionRequest() {
        // transitionRequests stays null until buildTransitionRequests runs in prepare.
        return new ActivityTransitionRequest(this.transitionRequests);
    }

    /**
     * Returns fully instantiated PendingIntent instance.
     * @return PendingIntent with a dedicated BroadcastReceiver
     */
    private PendingIntent getPendingIntent() {
        // If instantiated
        if(null != pendingIntent) {
            // return instance
            return pendingIntent;
        }
        else {
            // If not: Instantiate now
            pendingIntent = PendingIntent.getBroadcast(
                    this,
                    31002,
                    new Intent(this, ActivityTransitionBroadcastReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT
            );

            // return instance
            return pendingIntent;
        }
    }

    /**
     * Request activity transition updates.
     */
    private void registerTransitions() {
        // Uses the same cached PendingIntent that stopAction passes for removal, so removal
        // targets this registration.
        Task<Void> task = ActivityRecognition.getClient(this)
                .requestActivityTransitionUpdates(createTransitionRequest(), getPendingIntent());

        // Both outcomes are delivered asynchronously to listeners that update this manager's
        // pendingAction and notify its listener.
        task.addOnSuccessListener(new ActivityStartSuccessListener(ActivityTransitionManager.this));
        task.addOnFailureListener(new ActivityStartFailureListener(ActivityTransitionManager.this));
    }

    @Override
    public boolean isEnabled() {
        return UserPreferences.isActivityEnabled(this);
    }

    @Override
    public void start() {
        // Starts without removing an earlier registration first.
        this.startAction(ActivityAction.START);
    }

    @Override
    public void stop() {
        // A disabled manager returns without notifying the listener, unlike startAction, which
        // reports failure.
        this.stopAction(ActivityAction.STOP);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Callers must not use this to toggle activity sensing; it always throws.
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void prepare() {
        // Safety
        if(null == listener) {
            throw new NullPointerException("mOnCompletedListener");
        }

        // Build list of activities to track transitions for
        this.buildTransitionRequests();
    }

    /**
     * Remove activity transition updates.
     * @param action action to buffer while stopping
     */
    private void stopAction(ActivityAction action) {
        // If monitor was disabled by user ...
        if(!isEnabled()) {
            // ... no further action required
            return;
        }

        // Update status with given command
        pendingAction = action;

        // Removal has to use the cached PendingIntent; the outcome arrives in the Stop listeners,
        // which read pendingAction.
        Task<Void> task = ActivityRecognition.getClient(this)
                .removeActivityTransitionUpdates(getPendingIntent());

        // Voice success
        task.addOnSuccessListener(new ActivityStopSuccessListener(ActivityTransitionManager.this));
        // Voice failure
        task.addOnFailureListener(new ActivityStopFailureListener(ActivityTransitionManager.this));
    }

    /**
     * Check permissions and location settings, then request activity transition updates.
     * @param action action to buffer while starting
     */
    void startAction(ActivityAction action) {

        // Update status with given command
        pendingAction = action;

        // Disabled by the user: pendingAction is reset and type 2 failure is reported
        // synchronously.
        if(!isEnabled()) { // If activity listening was disabled by user ...
            // ... no further action required
            pendingAction = ActivityAction.NONE;
            listener.onTaskCompleted(
                    new SimpleTaskResult(
                            2,
                            2
                    )
            );
            return;
        }

        // Without a permission model, registration proceeds with no permission or settings check.
        if(null != permissionManager) {

            // Any exception from the checks ends as a failure report instead of propagating to the
            // caller.
            try {
                // If permissions are missing ...
                if(!permissionManager.checkPermissions()) {
                    // ... notify mOnCompletedListener
                    SimpleTaskResult result = new SimpleTaskResult(
                            2, 2
                    );
                    // pendingAction keeps the requested action on these early failure returns.
                    listener.onTaskCompleted(result);

                    return;
                }

                // Instantiate
                LocationPermissionSensor locationPermission = new LocationPermissionSensor(this);
                // Disable sensor
                locationPermission.setEnabled(false);
                // Check location settings availability
                locationPermission.checkLocationSettings();
                // Check location availability
                if(!locationPermission.checkPermissions()) {
                    // ... notify mOnCompletedListener
                    SimpleTaskResult result = new SimpleTaskResult(
                            2,
                            2
                    );

                    listener.onTaskCompleted(result);
                    // ... no further action required
                    return;
                }

            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()), e);
                // Notify mOnCompletedListener (simple fail quick)
                SimpleTaskResult result = new SimpleTaskResult(
                        2,
                        2
                );
                listener.onTaskCompleted(result);

                return;
            }
        }

        // Reached only when enabled and all checks passed, or when there is no permission model.
        this.registerTransitions();
    }

    /**
     * Build the list of activity transitions to listen for.
     */
    private void buildTransitionRequests() {
        // A fresh list on each call, so repeated prepare calls do not duplicate entries.
        this.transitionRequests = new ArrayList<>();
        List<ActivityTransition> transitions = this.transitionRequests;

        // IN_VEHICLE ENTER
        ActivityTransition.Builder builder = new ActivityTransition.Builder();

        // Each activity gets an enter and an exit entry: five activities times two gives ten
        // transitions.
        builder.setActivityType(DetectedActivity.IN_VEHICLE);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER);

        transitions.add(builder.build());

        // IN_VEHICLE EXIT
        builder = new ActivityTransition.Builder();

        builder.setActivityType(DetectedActivity.IN_VEHICLE);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT);

        transitions.add(builder.build());

        // WALKING ENTER
        builder = new ActivityTransition.Builder();

        builder.setActivityType(DetectedActivity.WALKING);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER);

        transitions.add(builder.build());

        // WALKING EXIT
        builder = new ActivityTransition.Builder();

        builder.setActivityType(DetectedActivity.WALKING);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT);

        transitions.add(builder.build());

        // RUNNING ENTER
        builder = new ActivityTransition.Builder();

        builder.setActivityType(DetectedActivity.RUNNING);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER);

        transitions.add(builder.build());

        // RUNNING EXIT
        builder = new ActivityTransition.Builder();

        builder.setActivityType(DetectedActivity.RUNNING);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT);

        transitions.add(builder.build());

        // STILL ENTER
        builder = new ActivityTransition.Builder();

        builder.setActivityType(DetectedActivity.STILL);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER);

        transitions.add(builder.build());

        // STILL EXIT
        builder = new ActivityTransition.Builder();

        builder.setActivityType(DetectedActivity.STILL);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT);

        transitions.add(builder.build());

        // ON_BICYCLE ENTER
        builder = new ActivityTransition.Builder();

        builder.setActivityType(DetectedActivity.ON_BICYCLE);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER);

        transitions.add(builder.build());

        // ON_BICYCLE EXIT
        builder = new ActivityTransition.Builder();

        builder.setActivityType(DetectedActivity.ON_BICYCLE);
        builder.setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT);

        transitions.add(builder.build());
    }

    /**
     * Values for activity related actions.
     */
    enum ActivityAction {
        START,
        STOP,
        /**
         * Stop step of a forced restart. The stop listeners follow it with
         * startAction(FORCE_START_START).
         */
        FORCE_START_STOP,
        FORCE_START_START,
        /**
         * No operation in progress.
         */
        NONE
    }
}
