// Stands in for Play services' Marker: a marker on a map stand-in; remove() removes it.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    public final MarkerOptions options;
    private final List<Marker> markers;

    public Marker(MarkerOptions options, List<Marker> markers) {
        this.options = options;
        this.markers = markers;
        markers.add(this);
    }

    public void remove() {
        markers.remove(this);
    }
}
