// Stands in for Play services' MapView: a plain View holding one map (camera, markers); a click reports the camera target.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public class MapView extends View {
    private static final String CAMERA = "MapView.camera";
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any click reports the camera target, not the tapped point as Play services does.
        setOnClickListener(v -> {
            if (map.clickListener != null) {
                map.clickListener.onMapClick(map.target);
            }
        });
    }

    public void onCreate(Bundle savedState) {
        double[] camera = savedState == null ? null : savedState.getDoubleArray(CAMERA);
        if (camera != null) {
            map.target = new LatLng(camera[0], camera[1]);
            map.zoom = (float) camera[2];
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(CAMERA, new double[]{map.target.latitude, map.target.longitude, map.zoom});
    }

    public void onDestroy() {
        map.clear();
    }

    public void onLowMemory() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
