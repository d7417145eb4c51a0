/*
 * Rebuilds MLocationLabel objects through their Parcel constructor and makes MLocationLabel arrays
 * of a requested size.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationLabelCreator implements Parcelable.Creator<MLocationLabel> {
    @Override
    public MLocationLabel createFromParcel(Parcel source) {
        return new MLocationLabel(source);
    }

    @Override
    public MLocationLabel[] newArray(int size) {
        return new MLocationLabel[size];
    }
}
