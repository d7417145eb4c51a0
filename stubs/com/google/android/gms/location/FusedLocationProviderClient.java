// Stands in for Play services' FusedLocationProviderClient: getLastLocation() is the last location, from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(LocationServices.manager(context).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
    }
}
