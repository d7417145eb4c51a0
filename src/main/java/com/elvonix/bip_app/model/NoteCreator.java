/*
 * Rebuilds MNote objects through MNote's Parcel constructor and allocates MNote arrays of a
 * requested size.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NoteCreator implements Parcelable.Creator<MNote> {
    @Override
    public MNote createFromParcel(Parcel parcel) {
        return new MNote(parcel);
    }

    @Override
    public MNote[] newArray(int i) {
        return new MNote[i];
    }
}
