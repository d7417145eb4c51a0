/*
 * Collects a location-settings result for PermissionsIntentService: it keeps the status when the
 * user must resolve the settings, then opens the service's connectionSignal.
 */
package com.elvonix.bip_app.sensing.permissions;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * LocationSettingsCallback for {@link PermissionsIntentService}.
 */
class LocationSettingsCallback implements ResultCallback<LocationSettingsResult> {

    final PermissionsIntentService service;

    LocationSettingsCallback(PermissionsIntentService service) {
        this.service = service;
    }

    @Override
    public void onResult(LocationSettingsResult locationResult) {
        Status status = locationResult.getStatus();

        status.getStatus();
        // Any other status code leaves resolutionStatus untouched here.
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            service.resolutionStatus = status;
        }

        // Opened on every outcome, success or failure, not only when a resolution is needed.
        service.connectionSignal.open();
    }
}
