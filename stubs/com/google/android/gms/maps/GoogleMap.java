// Stands in for Play services' GoogleMap (same map as the obfuscated c_2; GoogleMap.a_2 is its click listener).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap extends c_2 {
    public com.google.android.gms.maps.model.c_2 addMarker(MarkerOptions options) {
        return a(options);
    }

    public void clear() {
        a();
    }
}
