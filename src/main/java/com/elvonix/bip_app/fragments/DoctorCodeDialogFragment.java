/*
 * Runs a dialog for entering a doctor code. On OK the code is first looked up among stored
 * pairings; if it is new and the device is online, it is sent to the server, with a progress
 * dialog shown while DoctorCodeCallback waits for the answer. The host activity is reached through
 * Listener, which onAttach picks up only when the activity implements it. Cancel passes the dialog
 * to the listener.
 */
package com.elvonix.bip_app.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.DoctorPairingAdapter2;
import com.elvonix.bip_app.model.MDoctorPairing;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.util.NetworkUtils;

import retrofit2.Call;

/**
 * Dialog in which the user enters a doctor code that is then validated with the server.
 */
public class DoctorCodeDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = "DoctorCodeDialogFragment";

    @BindView(R.id.doctor_code)
    EditText mCode;
    @BindView(R.id.doctor_code_til_ed_code)
    TextInputLayout mTilCode;
    /**
     * Stays null when the attaching context does not implement Listener.
     */
    Listener listener;

    /**
     * Created with each view and shown while a server check is running.
     */
    ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_code, container, false);
        ButterKnife.bind(this, view);

        progressDialog = Dialogs.createProgressDialog(getContext(), getString(R.string.doctor_code_dialog_connecting));
        // Edits to the code field go to DoctorCodeTextWatcher, which is given this fragment.
        mCode.addTextChangedListener(new DoctorCodeTextWatcher(this));
        return view;
    }

    @OnClick(R.id.doctor_code_btnOk)
    void onOkButtonClick() {
        checkCode(mCode.getText().toString());
    }

    @OnClick(R.id.doctor_code_btnCancel)
    void onCancelButtonClick() {
        listener.onCodeDialogCancelled(getDialog());
    }

    /**
     * Rejects a code that is already stored, otherwise validates the entered code with the server.
     */
    void checkCode(final String code) {
        // Exact match on the code column; querySingle returns null when no stored pairing has this
        // code.
        Where queryBuilder = SQLite.select().from(MDoctorPairing.class)
                .where(new SQLOperator[]{DoctorPairingAdapter2.codeColumn.eq(code)});
        MDoctorPairing doctorPairing = (MDoctorPairing) queryBuilder.querySingle();
        if (doctorPairing != null) {
            Toast.makeText(getContext(), R.string.doctor_code_dialog_already_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a connection nothing is sent and only a toast is shown.
        if (NetworkUtils.isOnline(getContext())) {
            // The request sends the field's current text.
            Call<MDoctorPairing> call = new RestServiceFactory(getContext()).getApiV1Service()
                    .checkDoctorPairing(mCode.getText().toString());
            progressDialog.show();
            // enqueue runs the call asynchronously, and DoctorCodeCallback receives the response.
            call.enqueue(new DoctorCodeCallback(this));
        } else {
            Toast.makeText(getContext(), R.string.doctor_connect_to_inet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Implemented by the host activity: onDoctorConnected receives the validated pairing with the
     * dialog, and onCodeDialogCancelled receives only the dialog.
     */
    public interface Listener {
        void onDoctorConnected(MDoctorPairing doctorPairing, Dialog dialog);

        void onCodeDialogCancelled(Dialog dialog);
    }
}
