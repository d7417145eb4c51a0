/*
 * Rebuilds MLocationClusterRun objects from a Parcel through the model's Parcel constructor.
 */
package com.elvonix.bip_app.model.depricated;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationClusterRunCreator implements Parcelable.Creator<MLocationClusterRun> {
  @Override public MLocationClusterRun createFromParcel(Parcel in) {
    return new MLocationClusterRun(in);
  }

  /**
   * The returned array holds size null entries.
   */
  @Override public MLocationClusterRun[] newArray(int size) {
    return new MLocationClusterRun[size];
  }
}
