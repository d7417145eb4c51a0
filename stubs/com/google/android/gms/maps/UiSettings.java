// Stands in for Play services' UiSettings (a = map toolbar, b = my-location button).
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean mapToolbarEnabled = true, myLocationButtonEnabled = true;

    public void a(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void b(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
