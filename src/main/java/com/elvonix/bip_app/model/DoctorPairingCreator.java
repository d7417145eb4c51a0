/*
 * Rebuilds MDoctorPairing objects from a Parcel through its Parcel constructor and allocates typed
 * arrays, as Parcelable.Creator requires.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorPairingCreator
        implements Parcelable.Creator<MDoctorPairing>
{
    @Override
    public MDoctorPairing createFromParcel(Parcel source)
    {
        return new MDoctorPairing(source);
    }

    @Override
    public MDoctorPairing[] newArray(int size)
    {
        return new MDoctorPairing[size];
    }
}
