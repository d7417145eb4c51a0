// Stands in for Play services' MarkerOptions (a(u, v) sets the anchor).
package com.google.android.gms.maps.model;

public final class MarkerOptions extends d_2 {
    public MarkerOptions position(LatLng position) {
        a(position);
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        a(icon);
        return this;
    }

    public MarkerOptions a(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
