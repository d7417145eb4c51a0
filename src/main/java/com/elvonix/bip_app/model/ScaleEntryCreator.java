/*
 * Rebuilds MScaleEntry objects from a Parcel through the MScaleEntry(Parcel) constructor, and
 * allocates empty arrays of the requested size.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScaleEntryCreator implements Parcelable.Creator<MScaleEntry> {
    @Override
    public MScaleEntry createFromParcel(Parcel parcel) {
        return new MScaleEntry(parcel);
    }

    @Override
    public MScaleEntry[] newArray(int size) {
        return new MScaleEntry[size];
    }
}
