/*
 * Lets Android's Parcelable framework rebuild MAnxiety objects from a Parcel through the
 * MAnxiety(Parcel) constructor and allocate typed arrays.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AnxietyCreator implements Parcelable.Creator<MAnxiety> {
    @Override
    public final MAnxiety createFromParcel(Parcel in) {
        return new MAnxiety(in);
    }

    @Override
    public final MAnxiety[] newArray(int size) {
        return new MAnxiety[size];
    }
}
