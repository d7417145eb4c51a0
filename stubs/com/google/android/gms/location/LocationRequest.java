// Stands in for Play services' LocationRequest: priority and intervals (obfuscated i/j setters, C() create).
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_NO_POWER = 105;
    int priority = 102;
    long interval = 3600000L, fastestInterval = 600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public static LocationRequest C() {
        return create();
    }

    public LocationRequest i(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest j(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest i(long millis) {
        fastestInterval = millis;
        return this;
    }
}
