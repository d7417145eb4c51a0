// Stands in for Play services' LocationSettingsResponse (b() gives the states).
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsStates states;

    LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates b() {
        return states;
    }
}
