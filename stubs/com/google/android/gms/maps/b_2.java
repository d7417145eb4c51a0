// Stands in for Play services' obfuscated CameraUpdateFactory (b_2).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class b_2 {
    public static CameraUpdate a(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate a(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds);
    }
}
