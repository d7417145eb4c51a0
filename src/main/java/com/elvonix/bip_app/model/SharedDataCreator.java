/*
 * Rebuilds MBuddySharedData objects from a Parcel through their Parcel constructor, and allocates
 * arrays of the requested length.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SharedDataCreator implements Parcelable.Creator<MBuddySharedData> {
    @Override
    public final MBuddySharedData createFromParcel(final Parcel parcel) {
        return new MBuddySharedData(parcel);
    }

    @Override
    public final MBuddySharedData[] newArray(final int n) {
        return new MBuddySharedData[n];
    }
}
