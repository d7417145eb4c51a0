// Stands in for Play services' obfuscated MapsInitializer (d_2): nothing to load for the map stand-in.
package com.google.android.gms.maps;

import android.content.Context;

public class d_2 {
    public static int a(Context context) {
        return MapsInitializer.initialize(context);
    }
}
