// Stands in for Play services' obfuscated BitmapDescriptorFactory (b_2.a = fromBitmap).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class b_2 {
    public static a_2 a(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
