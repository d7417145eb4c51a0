// Stands in for Play services' obfuscated FusedLocationProviderClient (j): i() is the last location, from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class j {
    private final Context context;

    j(Context context) {
        this.context = context;
    }

    public Task<Location> i() {
        return Tasks.forResult(LocationServices.manager(context).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
    }
}
