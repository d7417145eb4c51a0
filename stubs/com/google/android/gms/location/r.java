// Stands in for Play services' obfuscated LocationServices.getFusedLocationProviderClient (r.a).
package com.google.android.gms.location;

import android.content.Context;

public class r {
    public static j a(Context context) {
        return new j(context);
    }
}
