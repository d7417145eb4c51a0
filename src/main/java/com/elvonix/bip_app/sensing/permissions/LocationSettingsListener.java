/*
 * Receives the result of a location settings query for a LocationPermissionSensor and writes the
 * outcome back into that sensor's fields: the granted flag, the missing list and the resolution
 * flag. A normal response is judged by whether both GPS and network location are present, while an
 * ApiException is judged by its status code and may lead to a notification, a resolution dialog or
 * the app settings screen. The sensor's resultLatch is counted down in every case, so a thread
 * waiting on it resumes once this callback has run.
 */
package com.elvonix.bip_app.sensing.permissions;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.UserPreferences;

import java.util.ArrayList;

class LocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {
    final LocationPermissionSensor owner;

    LocationSettingsListener(LocationPermissionSensor owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<LocationSettingsResponse> task) {
        boolean needPermission;
        try {
            final LocationSettingsResponse response = task.getResult(ApiException.class);
            final LocationSettingsStates settings = response.getLocationSettingsStates();
            final boolean isGpsPresent = settings.isGpsPresent();
            final boolean isNetworkLocationPresent = settings.isNetworkLocationPresent();
            // Both providers are needed; e.g. GPS present but network absent gives needPermission
            // true and a single entry naming the network provider.
            needPermission = !(isGpsPresent && isNetworkLocationPresent);
            if (!needPermission) {
                owner.permissionGranted = true;
                owner.clearMissingPermissions();
            } else {
                ArrayList<String> missingPermissions = new ArrayList<>();
                if (!isGpsPresent) {
                    missingPermissions.add("isGpsPresent == false");
                }
                if (!isNetworkLocationPresent) {
                    missingPermissions.add("isNetworkLocationPresent == false");
                }
                owner.setMissingPermissions(missingPermissions);
                String message = "Missing permission(s): " + missingPermissions.toString();
                AppLogger.debug(owner.getTag(), message);
            }
        } catch (ApiException e) {
            switch (e.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    owner.permissionGranted = true;
                    owner.clearMissingPermissions();
                    break;
                // With resolutionRequested false, at most a notification is shown, and only when
                // the check is enabled, its interval has elapsed and the user preference allows
                // it. A dialog is shown only when resolutionRequested is true and the sensor holds
                // an activity; otherwise an error is logged.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    owner.permissionGranted = false;
                    if (!owner.resolutionRequested) {
                        boolean enabled = owner.isEnabled();
                        boolean elapsed = owner.isIntervalElapsed();
                        boolean shouldShow = UserPreferences.shouldShowPermissionNotification(owner.getContext(), true);

                        if (enabled && elapsed && shouldShow){
                            owner.showPermissionNotification();
                        }
                    } else if (owner.resolutionActivity != null) {
                        // Show resolution dialog
                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(owner.resolutionActivity, 1148);

                        } catch (IntentSender.SendIntentException exception) {
                            // If the resolution intent cannot be sent, the app settings screen is
                            // opened instead.
                            owner.openAppSettings();
                        }
                    } else {
                        AppLogger.error(LocationPermissionSensor.TAG,
                                "Tried to resolve the location provider issue, but mActivityForResolution is null");
                    }
                    // Reset in every branch, so each resolution dialog needs a new request from
                    // the sensor.
                    owner.resolutionRequested = false;
                    break;
            }
        } finally {
            // Placed in finally so the waiting thread is released for every status code and even
            // when a runtime exception escapes.
            owner.resultLatch.countDown();
        }
    }
}
