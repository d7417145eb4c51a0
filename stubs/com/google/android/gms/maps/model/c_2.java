// Stands in for Play services' obfuscated Marker (c_2): a marker on a map stand-in; b() removes it.
package com.google.android.gms.maps.model;

import java.util.List;

public class c_2 {
    public final d_2 options;
    private final List<c_2> markers;

    public c_2(d_2 options, List<c_2> markers) {
        this.options = options;
        this.markers = markers;
        markers.add(this);
    }

    public void b() {
        markers.remove(this);
    }
}
