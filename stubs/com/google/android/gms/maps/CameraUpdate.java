// Stands in for Play services' CameraUpdate: a target and zoom, or bounds to centre on.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraUpdate(LatLngBounds bounds) {
        this(bounds.getCenter(), -1);
    }

    void apply(GoogleMap map) {
        map.target = target;
        if (zoom >= 0) {
            map.zoom = zoom;
        }
    }
}
