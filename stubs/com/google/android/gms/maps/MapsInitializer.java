// Stands in for Play services' MapsInitializer: nothing to load for the map stand-in.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
