/*
 * Handles the server reply to a request that unrevokes one pairing for the doctor list fragment. A
 * successful reply reloads the list. An HTTP error logs the error body, shows a removal-failed
 * toast and also reloads, even when reading the body throws. A network failure is only logged, so
 * the list is not refreshed in that case.
 */
package com.elvonix.bip_app.fragments;

import android.util.Log;
import android.widget.Toast;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MDoctorPairing;
import com.elvonix.bip_app.util.AppLogger;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoctorListUnrevokeCallback implements Callback<MDoctorPairing> {
    final DoctorListFragment fragment;
    final MDoctorPairing pairing;

    DoctorListUnrevokeCallback(DoctorListFragment fragment, MDoctorPairing pairing) {
        this.fragment = fragment;
        this.pairing = pairing;
    }

    public void onFailure(Call<MDoctorPairing> call, Throwable t) {
        AppLogger.error(DoctorListFragment.TAG, "Error while unrevoking pairing: " + t.getMessage());
    }

    public void onResponse(Call<MDoctorPairing> call, Response<MDoctorPairing> response) {
        if (response.isSuccessful()) {
            Log.i(DoctorListFragment.TAG, "Successfully unrevoked pairing via REST.");
            this.fragment.loadPairings();
            return;
        }
        // Calling errorBody().string() consumes the body, so it can be read only once per
        // response.
        try {
            AppLogger.error(DoctorListFragment.TAG, "Could not unrevoke pairing: " + response.errorBody().string());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Toast.makeText(this.fragment.getContext(), R.string.doctor_list_remove_failed, Toast.LENGTH_SHORT).show();
            // Nothing is stored, and the reload shows the stored pairing, still revoked.
            this.fragment.loadPairings();
        }
    }
}
