// Stands in for Play services' OnMapReadyCallback (the same callback as the obfuscated e_2).
package com.google.android.gms.maps;

public interface OnMapReadyCallback extends e_2 {
    void onMapReady(GoogleMap map);

    default void a(c_2 map) {
        onMapReady((GoogleMap) map);
    }
}
