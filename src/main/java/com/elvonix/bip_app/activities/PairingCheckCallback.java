/*
 * Handles the REST answer to a doctor pairing check for DoctorPairingActivity. Every path cancels
 * its progress dialog, and only a successful response with a non-revoked pairing reaches
 * onPairingConfirmed.
 */
package com.elvonix.bip_app.activities;

import android.util.Log;
import android.widget.Toast;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MDoctorPairing;
import com.elvonix.bip_app.util.AppLogger;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PairingCheckCallback implements Callback<MDoctorPairing> {
    final DoctorPairingActivity activity;

    PairingCheckCallback(DoctorPairingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MDoctorPairing> call, Response<MDoctorPairing> response) {
        if (response.isSuccessful()) {
            Log.i(DoctorPairingActivity.TAG, "Successfully checked pairing via REST.");
            MDoctorPairing result = response.body();
            // A missing body or a revoked pairing is only logged; unlike an HTTP error, the user
            // sees no toast.
            if (result == null || result.isRevoked()) {
                AppLogger.error(DoctorPairingActivity.TAG, "PairingCode result body = null || pairingCode.isRevoked().");
                this.activity.progressDialog.cancel();
                return;
            }
            this.activity.progressDialog.cancel();
            this.activity.onPairingConfirmed(result);
            return;
        }
        // The toast sits in finally, so it shows even when reading the error body throws
        // IOException.
        try {
            this.activity.progressDialog.cancel();
            AppLogger.error(DoctorPairingActivity.TAG, "PairingCode check with doctor failed." + response.errorBody().string());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Toast.makeText(this.activity, R.string.doctor_code_dialog_connect_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MDoctorPairing> call, Throwable t) {
        // Transport failures are logged without a toast.
        this.activity.progressDialog.cancel();
        AppLogger.error(DoctorPairingActivity.TAG, "Error while checking pairing: " + t.getMessage());
    }
}
