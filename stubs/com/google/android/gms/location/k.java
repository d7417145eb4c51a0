// Stands in for Play services' obfuscated Geofence view (k): B() is the request id.
package com.google.android.gms.location;

public interface k {
    String B();
}
