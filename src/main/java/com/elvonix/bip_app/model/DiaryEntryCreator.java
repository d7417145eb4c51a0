/*
 * Rebuilds MDiaryEntry objects from a Parcel through the model's Parcel constructor, and allocates
 * typed arrays of null slots.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable Creator class
 */
final class DiaryEntryCreator implements Parcelable.Creator<MDiaryEntry> {

  @Override
  public MDiaryEntry createFromParcel(Parcel in) {
    return new MDiaryEntry(in);
  }

  @Override
  public MDiaryEntry[] newArray(int size) {
    return new MDiaryEntry[size];
  }
}
