// Stands in for Play services' UiSettings (map toolbar, my-location button).
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean mapToolbarEnabled = true, myLocationButtonEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
