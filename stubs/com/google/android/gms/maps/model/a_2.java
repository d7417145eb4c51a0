// Stands in for Play services' obfuscated BitmapDescriptor (a_2): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class a_2 {
    public final Bitmap bitmap;

    a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
