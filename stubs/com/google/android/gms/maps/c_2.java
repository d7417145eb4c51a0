// Stands in for Play services' obfuscated GoogleMap (c_2): the camera, map type, my-location layer, markers and click listener a MapView stand-in holds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.d_2;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public LatLng target = new LatLng(0, 0);
    public float zoom;
    public int mapType = 1;
    public boolean myLocationEnabled;
    public final List<com.google.android.gms.maps.model.c_2> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    a_2 clickListener;

    public void a() {
        markers.clear();
    }

    public void a(int type) {
        mapType = type;
    }

    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void a(a_2 listener) {
        clickListener = listener;
    }

    public com.google.android.gms.maps.model.c_2 a(d_2 options) {
        return new com.google.android.gms.maps.model.c_2(options, markers);
    }

    public void b(CameraUpdate update) {
        update.apply(this);
    }

    public void moveCamera(CameraUpdate update) {
        update.apply(this);
    }

    public UiSettings c() {
        return uiSettings;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public interface a_2 {
        void a(LatLng point);
    }
}
