/*
 * Handles the server's reply to revoking a doctor pairing from DoctorListFragment. On success the
 * pairing is marked revoked, updated in the local database, and the list is reloaded. On an HTTP
 * error the error body is logged, a toast is shown and the list is reloaded too. A network failure
 * is only logged, so there is no reload in that case.
 */
package com.elvonix.bip_app.fragments;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MDoctorPairing;
import com.elvonix.bip_app.util.AppLogger;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoctorRevokeCallback implements Callback<MDoctorPairing> {
  final DoctorListFragment fragment;
  final MDoctorPairing pairing;

  DoctorRevokeCallback(final DoctorListFragment fragment, final MDoctorPairing pairing) {
    this.fragment = fragment;
    this.pairing = pairing;
  }

  @Override
  public void onFailure(@NonNull final Call<MDoctorPairing> call, @NonNull final Throwable t) {
    AppLogger.error(DoctorListFragment.TAG, "Error while revoking pairing: " + t.getMessage());
  }

  @Override
  public void onResponse(@NonNull final Call<MDoctorPairing> call,
                         @NonNull final Response<MDoctorPairing> response) {
    if (response.isSuccessful()) {
      Log.i(DoctorListFragment.TAG, "Successfully revoked pairing via REST.");
      // The revoked flag is set locally only after the server accepts the revoke, so the stored
      // pairing matches the server.
      this.pairing.setRevoked(true);
      DatabaseUtils.update(this.pairing);
      // The reload comes after the update, so the list reads the pairing that is now revoked.
      this.fragment.loadPairings();
    } else {
      try {
        AppLogger.error(DoctorListFragment.TAG,
                        "Could not revoke pairing: " + response.errorBody()
                                                               .string());
      } catch (final IOException e) {
        e.printStackTrace();
      } finally {
        Toast.makeText(this.fragment.getContext(), R.string.doctor_list_remove_failed, Toast.LENGTH_SHORT)
             .show();
        // Nothing is stored, and the reload shows the stored pairing, still active.
        this.fragment.loadPairings();
      }
    }
  }
}
