/*
 * Rebuilds MLocationClusterCenter objects from a Parcel through the model's Parcel constructor.
 */
package com.elvonix.bip_app.model.depricated;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationClusterCenterCreator implements Parcelable.Creator<MLocationClusterCenter> {
  @Override public MLocationClusterCenter createFromParcel(Parcel in) {
    return new MLocationClusterCenter(in);
  }

  /**
   * The returned array holds size null entries.
   */
  @Override public MLocationClusterCenter[] newArray(int size) {
    return new MLocationClusterCenter[size];
  }
}
