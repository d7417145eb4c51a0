/*
 * Handles the server's reply to a request that creates a buddy pairing for BuddyAddFragment. On
 * success it copies the returned code into the fragment's mCode view and its buddyPairing. It then
 * saves the pairing's shared data and the pairing, and asks the fragment's listener to consume the
 * purchase. A network failure and an HTTP error both end in the same short toast.
 */
package com.elvonix.bip_app.fragments;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MBuddyPairing;
import com.elvonix.bip_app.util.AppLogger;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BuddyAddCallback implements Callback<MBuddyPairing> {
  final BuddyAddFragment fragment;

  BuddyAddCallback(final BuddyAddFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(@NonNull final Call<MBuddyPairing> call, @NonNull final Throwable t) {
    // Network failures are logged and shown as a toast, like HTTP errors below.
    AppLogger.error(BuddyAddFragment.TAG, "Error while creating pairing: " + t.getMessage());
    // The context is null once the fragment is detached, so the toast is skipped then and only the
    // log entry remains.
    if (this.fragment.getContext() != null) {
      Toast.makeText(this.fragment.getContext(), "Could not add buddy.", Toast.LENGTH_SHORT)
           .show();
    }
  }

  @Override
  public void onResponse(@NonNull final Call<MBuddyPairing> call,
                         @NonNull final Response<MBuddyPairing> response) {
    if (response.isSuccessful()) {
      Log.i(BuddyAddFragment.TAG, "Successfully created pairing via REST.");
      // A successful reply with no body goes no further: nothing is saved and the purchase is not
      // consumed.
      if (response.body() != null) {
        this.fragment.mCode.setText(response.body()
                                            .getCode());
        this.fragment.buddyPairing.setCode(response.body()
                                                   .getCode());

        // The shared data is saved before the pairing that holds it.
        DatabaseUtils.save(this.fragment.buddyPairing.getSharedData());
        DatabaseUtils.save(this.fragment.buddyPairing);

        // The purchase is consumed only after both saves, and only for a reply that carried a
        // body.
        this.fragment.listener.consumePurchase();
      }
    } else {
      try {
        AppLogger.error(BuddyAddFragment.TAG,
                        "Could not create pairing: " + response.errorBody()
                                                               .string());
      } catch (final IOException e) {
        e.printStackTrace();
      } finally {
        if (this.fragment.getContext() != null) {
          Toast.makeText(this.fragment.getContext(), "Could not add buddy.", Toast.LENGTH_SHORT)
               .show();
        }
      }
    }
  }
}
