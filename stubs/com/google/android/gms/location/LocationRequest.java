// Stands in for Play services' LocationRequest: priority and intervals (setPriority, setInterval, setFastestInterval).
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_NO_POWER = 105;
    int priority = 102;
    long interval = 3600000L, fastestInterval = 600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Stored unchecked; Play services throws IllegalArgumentException for unknown priorities or
     * negative intervals.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }
}
