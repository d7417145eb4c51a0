/*
 * Parcelable factory for MMood: rebuilds one instance through MMood's Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MoodCreator implements Parcelable.Creator<MMood> {
    @Override
    public MMood createFromParcel(Parcel parcel) {
        return new MMood(parcel);
    }

    @Override
    public MMood[] newArray(int size) {
        return new MMood[size];
    }
}
