/*
 * Receives the answer to the doctor-code pairing check made from the code dialog fragment, using
 * that fragment's progressDialog, listener and mTilCode fields. Every path cancels the progress
 * dialog. A successful response whose pairing is neither paired nor revoked goes to the listener
 * together with the dialog. An HTTP error marks the code field invalid, logs the error body and
 * shows a failure toast.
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

class DoctorCodeCallback
        implements Callback<MDoctorPairing> {
    final DoctorCodeDialogFragment fragment;

    DoctorCodeCallback(DoctorCodeDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onFailure(Call<MDoctorPairing> call, Throwable t) {
        this.fragment.progressDialog.cancel();
        AppLogger.error(DoctorCodeDialogFragment.TAG, "Error while checking pairing: " + t.getMessage());
    }

    public void onResponse(Call<MDoctorPairing> call, Response<MDoctorPairing> response) {
        if (response.isSuccessful()) {
            Log.i(DoctorCodeDialogFragment.TAG, "Successfully checked pairing via REST.");
            MDoctorPairing pairing = response.body();
            // A body that is null, already paired or revoked falls through to the log below, and
            // no toast or field error is shown in that case.
            if ((pairing != null) && (!pairing.isPaired()) && (!pairing.isRevoked())) {
                this.fragment.progressDialog.cancel();
                this.fragment.listener.onDoctorConnected(pairing, this.fragment.getDialog());
                return;
            }
            AppLogger.error(DoctorCodeDialogFragment.TAG, "PairingCode result body = null.");
            this.fragment.progressDialog.cancel();
            return;
        }
        try {
            this.fragment.progressDialog.cancel();
            this.fragment.mTilCode.setError(this.fragment.getString(R.string.error_hint_doctor_code_invalid));
            AppLogger.error(DoctorCodeDialogFragment.TAG, "PairingCode check with doctor failed." + response.errorBody().string());
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // This runs both after the normal return and on the IOException path, so the toast
            // appears for every non-2xx response.
            Toast.makeText(this.fragment.getContext(), R.string.doctor_code_dialog_connect_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
