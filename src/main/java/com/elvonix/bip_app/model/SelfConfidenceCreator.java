/*
 * Lets Android's Parcelable framework rebuild MSelfConfidence objects by handing each Parcel to
 * the MSelfConfidence(Parcel) constructor and allocating arrays of the requested size.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SelfConfidenceCreator implements Parcelable.Creator<MSelfConfidence> {
    @Override
    public final MSelfConfidence createFromParcel(Parcel in) {
        return new MSelfConfidence(in);
    }

    @Override
    public final MSelfConfidence[] newArray(int size) {
        return new MSelfConfidence[size];
    }
}
