package com.elvonix.bip_app.sensing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elvonix.bip_app.model.LocationLabelAdapter;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.sensing.permissions.BasePermissionCheck;
import com.elvonix.bip_app.sensing.permissions.LocationPermissionCheck;
import com.elvonix.bip_app.sensing.permissions.LocationPermissionSensor;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers one circular geofence per loaded label and reports type 1 results. It is its own
 * completion listener for both add and remove, told apart by pendingAction.
 */
public class GeofenceManager extends ContextWrapper implements
        Sensor, OnCompleteListener<Void> {
    public static final String TAG = "j";

    /**
     * A list which will contain every geofence to be registered.
     */
    private List<Geofence> geofences;

    /**
     * Model for location permissions check.
     */
    private LocationPermissionCheck permissionManager;

    /**
     * Pending intent delivering geofence transition events to
     * {@link GeofenceTransitionBroadcastReceiver}.
     */
    private PendingIntent pendingIntent;

    /**
     * Provides the entry point to the Geofence Provider API.
     */
    private GeofencingClient geofencingClient;

    /**
     * Radius of every geofence.
     */
    private float geofenceRadius = 100; // Meters

    /**
     * A dedicated mOnCompletedListener object acts as the main communication interface between the geofence
     * entity and objects outside of this object. It is being invoked whenever the asynchronous
     * process of starting or stopping GeofenceMonitors has been completed successfully or failed
     * for reasons. It is up to the implementation of the interface mOnCompletedListener to determine,
     * how the caller reacts to either case.
     */
    private TaskCompletedListener listener;

    /**
     * START until the first operation changes it.
     */
    private GeofenceAction pendingAction = GeofenceAction.START;

    /**
     * @param permissionManager location permission model
     */
    public GeofenceManager(Context base, BasePermissionCheck permissionManager, TaskCompletedListener taskCompletedListener) {
        super(base);
        // Created once; entries from loadLabels and addGeofence accumulate here.
        this.geofences = new ArrayList<Geofence>();

        this.listener = taskCompletedListener;
        // Any model that is not a LocationPermissionCheck is only logged. permissionManager then
        // stays null and the checks in startGeofences are skipped.
        this.setPermissionManager(permissionManager);
    }

    /**
     * Start geofence monitoring for all loaded location labels.
     *
     * @param action enumerator which is used to determine the onComplete listener's Log
     */
    private void startGeofences(GeofenceAction action) {
        // Set pending action
        pendingAction = action;

        // Disabled: failure is reported directly. Unlike notifyResult, this call does not check
        // the listener for null.
        if(!isEnabled()) {
            // ... reset pending action
            pendingAction = GeofenceAction.NONE;
            // ... no further action required
            listener.onTaskCompleted(new SimpleTaskResult(
                    1, 2
            ));
            return;
        }

        if(null != permissionManager) {

            try {
                // Either a failed permission check or a failed location check gives the same
                // failure report.
                boolean locationEnabled = true;

                // If permissions are missing ...
                if (!permissionManager.checkPermissions()) {
                    // Unusable location permission
                    locationEnabled = false;
                } else {
                    // Instantiate
                    LocationPermissionSensor locationPermission = new LocationPermissionSensor(this);
                    // Disable sensor
                    locationPermission.setEnabled(false);
                    // Check location settings availability
                    locationPermission.checkLocationSettings();
                    // Check location availability
                    if (!locationPermission.checkPermissions()) {
                        // Unusable location permission
                        locationEnabled = false;
                    }
                }

                // If location is disabled ...
                if (!locationEnabled) {
                    // ... notify mOnCompletedListener
                    this.notifyResult(2);
                    // ... no further action required
                    return;
                }
            }

            // If permission check failed in an unexpected fashion ...
            catch (Exception e) {
                // Unexpected errors in the checks end as status 2 instead of propagating.
                Log.e(TAG, String.valueOf(e.getMessage()), e);
                // ... notify mOnCompletedListener (simple fail quick)
                this.notifyResult(2);
                // ... no further action required
                return;
            }
        }

        // Errors from addGeofences, including a client that was never created because prepare did
        // not run, become a status 2 report.
        try {
            this.addGeofences();
        } catch (Exception e) {
            e.printStackTrace();
            SimpleTaskResult result = new SimpleTaskResult(1, 2);
            this.listener.onTaskCompleted(result);
        }
    }

    /** Loads all active location labels from the database onto geofence objects */
    private void loadLabels() {
        // Each prepare() loads the labels active now; a moved or deleted label keeps no geofence.
        geofences.clear();
        // Every label returned by this query becomes one geofence through addGeofence.
        List<MLocationLabel> labels = SQLite.select().from(MLocationLabel.class)
                .where(new SQLOperator[]{
                        LocationLabelAdapter.activeColumn.is(true)})
                .queryList();

        for(MLocationLabel label : labels) {
            this.addGeofence(label);
        }
    }

    /**
     * Returns fully instantiated PendingIntent instance.
     * @return PendingIntent with a dedicated BroadcastReceiver
     */
    private PendingIntent getPendingIntent() {
        // If instantiated ...
        if(null != pendingIntent) {
            // ... return instance
            return pendingIntent;
        }
        else {
            // If not: Instantiate now
            pendingIntent = PendingIntent.getBroadcast(
                    this,
                    35098,
                    new Intent(this, GeofenceTransitionBroadcastReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT
            );

            // return instance
            return pendingIntent;
        }
    }

    /**
     * Returns null for an empty list; addGeofences then reports success without registering
     * anything.
     */
    private GeofencingRequest buildGeofencingRequest() {

        if(null == geofences || geofences.size() <= 0) {
            return null;
        }

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // Trigger an enter event if the device is already inside a geofence when it is added
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        // Add the list of geofences to the geofencing request
        builder.addGeofences(geofences);
        // Return the geofencing request
        return builder.build();
    }

    /**
     * Remove all geofences registered with this instance's pending intent from the
     * {@link GeofencingClient}.
     */
    private void registerGeofences() {
        // Removes everything registered with the cached PendingIntent. onComplete then decides,
        // from pendingAction, whether to report or to start again.
        geofencingClient.removeGeofences(this.getPendingIntent()).addOnCompleteListener(this);
    }

    @Override
    public boolean isEnabled() {
        return UserPreferences.isLocationEnabled(this);
    }

    /**
     * Handle the result of the Geofences operation
     * @param task completed geofence operation
     */
    @Override
    public void onComplete(Task<Void> task) {
        // Handler method
        if(task.isSuccessful()) {

            // Handles success for both the remove and the add operation.
            if(null != this.listener && GeofenceAction.FORCE_START_STOP != pendingAction) {
                if(GeofenceAction.STOP == pendingAction) {
                    Log.i(TAG, "Successfully stopped geofences.");
                } else if (GeofenceAction.START == pendingAction || GeofenceAction.FORCE_START_START == pendingAction) {
                    Log.i(TAG, "Successfully started geofences.");
                }

                // Reset pending operation
                pendingAction = GeofenceAction.NONE;
                // Notify listener
                this.listener.onTaskCompleted(new SimpleTaskResult(1, 1));
            } else if (pendingAction == GeofenceAction.FORCE_START_STOP) {
                Log.i(TAG, "Successfully stopped geofences.");
                // Forced restart: after removal, add again; that completion returns here as
                // FORCE_START_START.
                this.startGeofences(GeofenceAction.FORCE_START_START);
            }
        } else {
            // Reset action buffer
            pendingAction = GeofenceAction.NONE;

            // The message helper also copes with a null exception.
            String errorMessage = GeofenceErrors.getGeofenceErrorMessage(this, task.getException());

            Log.w(TAG, errorMessage);

            if(null != this.listener && GeofenceAction.FORCE_START_STOP != pendingAction) {
                // Reset pending operation
                pendingAction = GeofenceAction.NONE;
                // Notify listener
                this.listener.onTaskCompleted(new SimpleTaskResult(1, 2));
            } else if(GeofenceAction.FORCE_START_STOP == pendingAction) {
                this.startGeofences(GeofenceAction.FORCE_START_START);
            }
        }
    }

    @Override
    public void start() {
        this.startGeofences(GeofenceAction.START);
    }

    @Override
    public void stop() {
        // Stop goes through removal, and its result arrives in onComplete.
        this.requestAction(GeofenceAction.STOP);
    }

    @Override
    public void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException("Not supported yet");
    }

    @Override
    public void prepare() {
        // Safety
        if(null == geofencingClient) {
            // Created once and reused for every add and remove.
            geofencingClient = LocationServices.getGeofencingClient(this);
        }
        if(null == listener) {
            // Checked after the client exists, so a retry after setting the listener does not
            // create a second client.
            throw new NullPointerException("mOnCompletedListener");
        }

        // Load labels into memory
        this.loadLabels();
    }

    /**
     * Notify caller about success state
     * @param status 1 for success, 2 for failure
     */
    private void notifyResult(int status) {
        // Dummy task result with location task type identifier
        SimpleTaskResult result = new SimpleTaskResult(1, status);

        // Reset pending action
        this.pendingAction = GeofenceAction.NONE;

        // NPE Safety
        if(null != this.listener) {
            // Notify mOnCompletedListener
            this.listener.onTaskCompleted(result);
        }
    }

    /**
     * A disabled manager returns without notifying the listener.
     */
    public void requestAction(GeofenceAction action) {

        if(!isEnabled()) {
            return;
        }

        this.pendingAction = action;
        this.registerGeofences();
    }

    /**
     * Add all loaded geofences to the {@link GeofencingClient}.
     */
    private void addGeofences() {

        // Null when no labels were loaded.
        GeofencingRequest request = this.buildGeofencingRequest();

        if(null != request) {
            geofencingClient.addGeofences(
                    request,
                    this.getPendingIntent()
            ).addOnCompleteListener(this);
        } else {
            Log.e(TAG, "null == geofencingRequest");

            if(null != listener) {
                // An empty label set counts as a successful start; pendingAction is not reset on
                // this path.
                listener.onTaskCompleted(new SimpleTaskResult(1, 1));
            }
        }
    }

    /**
     * Only a LocationPermissionCheck is accepted; any other model leaves the current one
     * unchanged.
     */
    public void setPermissionManager(BasePermissionCheck permissionManager) {
        // Safety guard
        if(permissionManager instanceof LocationPermissionCheck) {
            this.permissionManager = (LocationPermissionCheck) permissionManager;
        } else {
            Log.e(TAG, "permissionManager has to be of type LocationPermissionManager");
            Crashlytics.logException(new Exception(
                    "permissionManager has to be of type LocationPermissionManager"));
        }
    }

    /**
     * Builds a geofence with a 100 m radius that fires on both entry and exit and never expires,
     * so it stays until removed.
     */
    public void addGeofence(MLocationLabel label) {

        List<Geofence> buffer = this.geofences;

        Geofence.Builder builder = new Geofence.Builder();

        // The request id is the label id in decimal, e.g. id 42 becomes "42".
        builder.setRequestId(Long.toString(label.getId()));
        builder.setExpirationDuration(Geofence.NEVER_EXPIRE);
        builder.setCircularRegion(
                label.getLatitude(),
                label.getLongitude(),
                geofenceRadius
        );
        builder.setTransitionTypes(
                Geofence.GEOFENCE_TRANSITION_ENTER
                        | Geofence.GEOFENCE_TRANSITION_EXIT
        );

        buffer.add(builder.build());
    }

    private enum GeofenceAction {
        START,
        STOP,
        FORCE_START_STOP,
        FORCE_START_START,
        NONE
    }
}
