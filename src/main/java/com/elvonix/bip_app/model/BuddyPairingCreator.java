/*
 * Rebuilds MBuddyPairing objects from a Parcel by passing it to the model's constructor, and
 * allocates typed arrays of the requested size.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BuddyPairingCreator implements Parcelable.Creator<MBuddyPairing> {
    BuddyPairingCreator() {
    }

    @Override
    public MBuddyPairing createFromParcel(Parcel parcel) {
        return new MBuddyPairing(parcel);
    }

    @Override
    public MBuddyPairing[] newArray(int size) {
        return new MBuddyPairing[size];
    }
}
