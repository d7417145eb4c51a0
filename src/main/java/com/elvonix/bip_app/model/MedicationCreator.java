/*
 * Rebuilds MMedication objects from a Parcel through MMedication's Parcel constructor, and makes
 * typed arrays for Android's Parcelable handling.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MedicationCreator implements Parcelable.Creator<MMedication> {

    @Override
    public MMedication createFromParcel(Parcel source) {
        return new MMedication(source);
    }

    @Override
    public MMedication[] newArray(int size) {
        return new MMedication[size];
    }
}
