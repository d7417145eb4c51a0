/*
 * Parcelable creator for MDetectedWarningSign: rebuilds an instance through its Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class  DetectedWarningSignCreator implements Parcelable.Creator<MDetectedWarningSign> {
    @Override
    public MDetectedWarningSign createFromParcel(Parcel source) {
        return new MDetectedWarningSign(source);
    }

    @Override
    public MDetectedWarningSign[] newArray(int size) {
        return new MDetectedWarningSign[size];
    }
}
