/*
 * Rebuilds MScale objects through MScale's Parcel constructor and allocates MScale arrays of a
 * requested size.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScaleCreator implements Parcelable.Creator<MScale> {
    @Override
    public MScale createFromParcel(Parcel parcel) {
        return new MScale(parcel);
    }

    @Override
    public MScale[] newArray(int i) {
        return new MScale[i];
    }
}
