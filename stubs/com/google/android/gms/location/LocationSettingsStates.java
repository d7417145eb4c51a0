// Stands in for Play services' LocationSettingsStates, read from Android's location providers (isGpsPresent() GPS, isNetworkLocationPresent() network).
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

public class LocationSettingsStates {
    private final boolean gps, network;

    LocationSettingsStates(boolean gps, boolean network) {
        this.gps = gps;
        this.network = network;
    }

    static LocationSettingsStates of(Context context) {
        LocationManager m = LocationServices.manager(context);
        return new LocationSettingsStates(m.isProviderEnabled(LocationManager.GPS_PROVIDER),
                m.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Here this gives whether the provider is enabled; in Play services it gives whether the
     * hardware exists, and isGpsUsable gives whether it is enabled.
     */
    public boolean isGpsPresent() {
        return gps;
    }

    public boolean isNetworkLocationPresent() {
        return network;
    }
}
