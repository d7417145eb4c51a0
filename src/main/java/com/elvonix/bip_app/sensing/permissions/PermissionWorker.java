/*
 * Runs as a WorkManager job that first tests the location runtime permissions, notifying the user
 * when they are missing. Only when they are granted does it check the device location settings
 * through LocationPermissionSensor. Whether the user turned on location features is read once,
 * when the worker is constructed.
 */
package com.elvonix.bip_app.sensing.permissions;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Worker that checks the location permissions and the location settings.
 */
public class PermissionWorker extends Worker {

    private LocationPermissionCheck locationCheck;
    private boolean locationEnabled;
    private LocationPermissionSensor locationSettingsCheck;

    public PermissionWorker(Context context, WorkerParameters workerParams){
        super(context, workerParams);
        locationCheck = new LocationPermissionCheck(context);
        locationEnabled = locationCheck.isLocationEnabled();
        locationSettingsCheck = new LocationPermissionSensor(context);
    }

    @Override
    public Result doWork() {
        // Do nothing, if location is disabled by the user
        if (!locationEnabled){
            // Failure here reflects the user preference being off, not a failed check.
            return Result.failure();
        }

        // Check permissions
        boolean locationPermissionsGranted = false;
        try {
            locationPermissionsGranted = locationCheck.checkPermissions();
            if (!locationPermissionsGranted) {
                // notifyIfMissing checks again and applies its own interval and preference rules;
                // any exception in this block leaves the granted flag false, so the settings check
                // below is skipped.
                locationCheck.notifyIfMissing();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Check location settings, only if the location permissions are granted
        if (locationPermissionsGranted) {
            try {
                locationSettingsCheck.checkLocationSettings();
                locationSettingsCheck.checkPermissions();
            } catch (Exception e) {
                e.printStackTrace();
                return Result.failure();
            }
        }

        return Result.success();
    }
}
