// Stands in for Play services' GeofencingClient: geofences are kept by LocationServices and checked against fed locations.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GeofencingClient {
    private final Context context;

    GeofencingClient(Context context) {
        this.context = context;
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        LocationSettingsStates states = LocationSettingsStates.of(context);
        if (!states.isGpsPresent() && !states.isNetworkLocationPresent()) {
            return Tasks.forException(new ApiException(new Status(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE)));
        }
        // No count limit is applied; Play services fails with GEOFENCE_TOO_MANY_GEOFENCES beyond
        // 100 geofences per app.
        LocationServices.addFences(context, request, pendingIntent);
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        LocationServices.remove(pendingIntent);
        return Tasks.forResult(null);
    }
}
