/*
 * Rebuilds MMedicationEntry objects through their Parcel constructor; newArray returns an array of
 * the requested size whose slots are all null.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MedicationEntryCreator implements Parcelable.Creator<MMedicationEntry> {

    @Override
    public MMedicationEntry createFromParcel(Parcel source) {
        return new MMedicationEntry(source);
    }

    @Override
    public MMedicationEntry[] newArray(int size) {
        return new MMedicationEntry[size];
    }
}
