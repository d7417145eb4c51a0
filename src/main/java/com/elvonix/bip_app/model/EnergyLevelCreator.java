/*
 * Rebuilds MEnergyLevel objects from a Parcel through its Parcel constructor, and allocates arrays
 * of the requested size for Android's Parcelable mechanism.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EnergyLevelCreator implements Parcelable.Creator<MEnergyLevel> {
  @Override
  public MEnergyLevel createFromParcel(Parcel in) {
    return new MEnergyLevel(in);
  }

  @Override
  public MEnergyLevel[] newArray(int size) {
    return new MEnergyLevel[size];
  }
}
