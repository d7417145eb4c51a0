/*
 * Handles the server's reply to a request that updates the pairing held by BuddyAddFragment.
 * Unlike BuddyAddCallback, it saves only the pairing's shared data and not the pairing. It shows
 * no toast for any outcome, so failures appear only in the log.
 */
package com.elvonix.bip_app.fragments;

import android.util.Log;

import androidx.annotation.NonNull;

import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MBuddyPairing;
import com.elvonix.bip_app.util.AppLogger;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BuddyUpdateCallback implements Callback<MBuddyPairing> {
  final BuddyAddFragment fragment;

  BuddyUpdateCallback(final BuddyAddFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(@NonNull final Call<MBuddyPairing> call, @NonNull final Throwable t) {
    AppLogger.error(BuddyAddFragment.TAG, "Error while creating pairing: " + t.getMessage());
  }

  @Override
  public void onResponse(@NonNull final Call<MBuddyPairing> call,
                         @NonNull final Response<MBuddyPairing> response) {
    if (response.isSuccessful()) {
      Log.i(BuddyAddFragment.TAG, "Successfully updated pairing via REST.");
      // buddyPairing is read from the fragment when the reply arrives, not when the request was
      // sent.
      DatabaseUtils.save(this.fragment.buddyPairing.getSharedData());
    } else {
      // An HTTP error is only logged; if reading the error body throws, the stack trace is printed
      // instead.
      try {
        AppLogger.error(BuddyAddFragment.TAG,
                        "Could not create pairing: " + response.errorBody()
                                                               .string());
      } catch (final IOException e) {
        e.printStackTrace();
      }
    }
  }
}
