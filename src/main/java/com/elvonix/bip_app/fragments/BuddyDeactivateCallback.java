/*
 * Handles the server's reply to a request that updates a buddy pairing for BuddyListFragment. On
 * success the pairing given to the constructor is saved locally and the fragment's list is
 * reloaded. On an HTTP error the error body is logged and a toast is shown. A network failure is
 * only logged, with no toast and no reload.
 */
package com.elvonix.bip_app.fragments;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MBuddyPairing;
import com.elvonix.bip_app.util.AppLogger;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BuddyDeactivateCallback implements Callback<MBuddyPairing> {
  final BuddyListFragment fragment;
  /**
   * The pairing object that was sent; it is saved as it is once the server accepts the request.
   */
  final MBuddyPairing pairing;

  BuddyDeactivateCallback(
    final BuddyListFragment fragment,
    final MBuddyPairing pairing
  ) {
    this.fragment = fragment;
    this.pairing = pairing;
  }

  @Override
  public void onFailure(@NonNull final Call<MBuddyPairing> call, @NonNull final Throwable t) {
    AppLogger.error(BuddyListFragment.TAG, "Error while deactivating pairing: " + t.getMessage());
  }

  @Override
  public void onResponse(@NonNull final Call<MBuddyPairing> call,
                         @NonNull final Response<MBuddyPairing> response) {
    if (response.isSuccessful()) {
      Log.i(BuddyListFragment.TAG, "Successfully updated pairing via REST.");
      // Saving comes before the reload, so the reloaded list reads the stored pairing.
      DatabaseUtils.save(this.pairing);
      this.fragment.loadPairings();
    } else {
      try {
        AppLogger.error(BuddyListFragment.TAG,
                        "Could not update pairing: " + response.errorBody()
                                                               .string());
      } catch (final IOException e) {
        e.printStackTrace();
      } finally {
        if (this.fragment.getContext() != null) {
          Toast.makeText(this.fragment.getContext(), R.string.buddy_deactivate_error, Toast.LENGTH_SHORT)
               .show();
        }
      }
    }
  }
}
