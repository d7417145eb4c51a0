// Stands in for Play services' obfuscated MarkerOptions (d_2): position, icon and anchor of a marker.
package com.google.android.gms.maps.model;

public class d_2 {
    public LatLng position;
    public a_2 icon;
    public float anchorU = 0.5f, anchorV = 1f;

    public d_2 a(LatLng position) {
        this.position = position;
        return this;
    }

    public d_2 a(a_2 icon) {
        this.icon = icon;
        return this;
    }
}
