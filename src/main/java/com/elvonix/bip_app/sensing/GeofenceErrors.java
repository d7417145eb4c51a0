package com.elvonix.bip_app.sensing;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.GeofenceStatusCodes;

public class GeofenceErrors {

    /**
     * Gets an error message for a ApiException returned from the geofence API.
     */
    public static String getGeofenceErrorMessage(Context context, Exception e) {
        // A null argument or any exception that is not an ApiException gets the generic message.
        if (e instanceof ApiException) {
            return getGeofenceErrorMessage(
                    context, ((ApiException) e).getStatusCode());
        } else {
            return "Unknown geofence error";
        }
    }

    /**
     * Gets an error message for an error code returned from the geofence API.
     */
    public static String getGeofenceErrorMessage(Context context, int errorCode) {
        context.getResources();
        // Maps the three known geofence status codes to text; any other code is echoed in the
        // default message.
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return "Geofence not available";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return "Too many geofences.";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return "Too many geofence pending intents";
            default:
                return "Unknown geofence error. Error code: " + errorCode;
        }
    }
}
