/*
 * Shows a form for a doctor's name, address and phone, editing a pairing passed in the arguments
 * or starting a new one, and shows that pairing's code status. onCreateView fills the fields and
 * the code line from the parcelled MDoctorPairing. save, called through
 * DoctorPairingActivity.Savable, copies the three text fields back and stores the pairing with
 * DatabaseUtils.
 */
package com.elvonix.bip_app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.DoctorPairingActivity;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MDoctorPairing;

import java.util.Locale;

public class DoctorAddFragment extends Fragment implements DoctorPairingActivity.Savable {
    @BindView(R.id.doctor_name)
    EditText mName;

    @BindView(R.id.doctor_address)
    EditText mAddress;

    @BindView(R.id.doctor_phone)
    EditText mPhone;

    @BindView(R.id.doctor_code)
    EditText mCode;

    @BindView(R.id.doctor_debug_text)
    TextView mDebugText;

    /**
     * Record being edited; read from the arguments, or created fresh when there are none.
     */
    MDoctorPairing pairing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_add, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // With arguments but no parcelable under the key, pairing stays null and the fields
            // stay empty.
            pairing = getArguments().getParcelable(DoctorPairingActivity.PARCELABLE_KEY);
            if (pairing != null) {

                mName.setText(pairing.getName());
                mAddress.setText(pairing.getAddress());
                mPhone.setText(pairing.getPhone());

                // Paired is checked before revoked; in both cases the code is inserted into a
                // localized format string, and any other state shows the not-connected text.
                if (pairing.isPaired()) {
                    mCode.setText(String.format(Locale.getDefault(), getString(R.string.doctor_item_connected_with_code), pairing.getCode()));
                } else if (pairing.isRevoked()) {
                    mCode.setText(String.format(Locale.getDefault(), getString(R.string.doctor_item_code_revoked), pairing.getCode()));
                } else {
                    mCode.setText(R.string.doctor_info_code_not_connected);
                }
            }
        } else {
            pairing = new MDoctorPairing();
        }

        return view;
    }

    @Override
    public void save() {
        // Only name, address and phone are written back; the code and its status stay as loaded.
        pairing.setName(mName.getText().toString());
        pairing.setAddress(mAddress.getText().toString());
        pairing.setPhone(mPhone.getText().toString());

        DatabaseUtils.save(pairing);
    }
}
