// Stands in for Play services' BitmapDescriptor.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor extends a_2 {
    BitmapDescriptor(Bitmap bitmap) {
        super(bitmap);
    }
}
