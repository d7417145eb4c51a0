/*
 * Rebuilds MDetectedWarningSignsEntry objects from a Parcel through the model's Parcel
 * constructor, and allocates typed arrays whose slots start as null.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable Creator class
 */
final class DetectedWarningSignsEntryCreator implements Parcelable.Creator<MDetectedWarningSignsEntry> {

  @Override
  public MDetectedWarningSignsEntry createFromParcel(Parcel in) {
    return new MDetectedWarningSignsEntry(in);
  }

  @Override
  public MDetectedWarningSignsEntry[] newArray(int size) {
    return new MDetectedWarningSignsEntry[size];
  }
}
