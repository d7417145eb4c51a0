/*
 * Edits a single buddy pairing: a name, a phone number, a pairing code, and six checkboxes that
 * choose which data is shared with the buddy. If the arguments carry a stored pairing, its values
 * and a status text are shown. With no arguments, a new pairing is sent to the server, and
 * BuddyAddCallback handles the reply. BuddyPairingActivity calls save(), which copies the form
 * into the pairing, stores it locally, and sends it to the server keyed by its code. Both server
 * calls happen only when NetworkUtils reports the device online.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.BuddyPairingActivity;
import com.elvonix.bip_app.imaging.BuddyAddHost;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MBuddyPairing;
import com.elvonix.bip_app.model.MBuddySharedData;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.network.rest.service.bip_app.ApiV1;
import com.elvonix.bip_app.util.NetworkUtils;

import retrofit2.Call;

public class BuddyAddFragment extends Fragment implements BuddyPairingActivity.Saveable {
    public static final String TAG = BuddyAddFragment.class.getSimpleName();
    MBuddyPairing buddyPairing;
    CheckBox mCheckActivity;
    CheckBox mCheckAppstats;
    CheckBox mCheckDetWarningSigns;
    CheckBox mCheckLocation;
    CheckBox mCheckMood;
    CheckBox mCheckSleep;
    TextView mCode;
    TextView mCodeInfo;
    TextView mDebugText;
    EditText mName;
    EditText mPhone;
    /**
     * Set only when the hosting activity implements BuddyAddHost; otherwise it stays null.
     */
    BuddyAddHost listener;

    /**
     * Sends the whole pairing, including its shared-data flags, to the server under its code. With
     * no connection it only shows a toast, so local changes made before this call stay unsent.
     */
    private void updatePairing() {
        if (NetworkUtils.isOnline(getContext())) {
            RestServiceFactory factory = new RestServiceFactory(getContext());
            ApiV1 service = factory.getApiV1Service();
            Call<MBuddyPairing> call = service.updateBuddyPairing(this.buddyPairing.getCode(), this.buddyPairing);
            // The request runs asynchronously; BuddyUpdateCallback gets the result after this
            // method has already returned.
            call.enqueue(new BuddyUpdateCallback(this));
            return;
        }
        Toast.makeText(getContext(), "Connect to the internet!", Toast.LENGTH_SHORT).show();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BuddyAddHost) {
            this.listener = (BuddyAddHost) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buddy_add, container, false);
        ButterKnife.bind(this, view);
        // Arguments mean an existing pairing is being edited; no arguments mean a new pairing has
        // to be created on the server.
        if (getArguments() != null) {
            this.buddyPairing = getArguments().getParcelable(BuddyPairingActivity.PAIRING_KEY);
            if (this.buddyPairing != null) {
                this.mName.setText(this.buddyPairing.getBuddy());
                this.mPhone.setText(this.buddyPairing.getPhone());
                this.mCode.setText(this.buddyPairing.getCode());
                // A pairing without shared data gets the default flags. The shared data is saved
                // first, then attached, then the pairing is saved, so the stored pairing refers to
                // a stored shared-data row.
                if (this.buddyPairing.getSharedData() == null) {
                    MBuddySharedData sharedData = new MBuddySharedData();
                    sharedData.setDefault();
                    DatabaseUtils.save(sharedData);
                    this.buddyPairing.setSharedData(sharedData);
                    DatabaseUtils.save(this.buddyPairing);
                }
                // Status precedence: paired, then inactive, then revoked by the buddy, then not
                // connected. For example, isPaired false, isActive true and buddyRevokedTs 0 gives
                // the not-connected text, because a zero timestamp counts as not revoked.
                if (this.buddyPairing.isPaired()) {
                    this.mCodeInfo.setText(getString(R.string.buddy_item_connected_with_code));
                } else if (!this.buddyPairing.isActive()) {
                    this.mCodeInfo.setText(getString(R.string.buddy_item_code_revoked));
                } else if (this.buddyPairing.getBuddyRevokedTs() != null && this.buddyPairing.getBuddyRevokedTs().longValue() != 0) {
                    this.mCodeInfo.setText(getString(R.string.buddy_item_code_revoked_by_buddy));
                } else {
                    this.mCodeInfo.setText(getString(R.string.buddy_info_code_not_connected));
                }
            }
        } else {
            // The new pairing gets default shared data but is not saved locally here; the name and
            // code fields stay empty until the server reply is handled.
            this.buddyPairing = new MBuddyPairing();
            MBuddySharedData sharedData2 = new MBuddySharedData();
            sharedData2.setDefault();
            this.buddyPairing.setSharedData(sharedData2);
            if (NetworkUtils.isOnline(getContext())) {
                RestServiceFactory factory = new RestServiceFactory(getContext());
                ApiV1 service = factory.getApiV1Service();
                Call<MBuddyPairing> call = service.createBuddyPairing(this.buddyPairing);
                call.enqueue(new BuddyAddCallback(this));
            } else {
                Toast.makeText(getContext(), "Connect to the internet!", Toast.LENGTH_SHORT).show();
            }
        }
        // Fills the checkboxes in both branches; for a new pairing they show the defaults from
        // setDefault.
        if (this.buddyPairing != null) {
            MBuddySharedData sharedData3 = this.buddyPairing.getSharedData();
            this.mCheckActivity.setChecked(sharedData3.isActivitySet());
            this.mCheckMood.setChecked(sharedData3.isMoodSet());
            this.mCheckLocation.setChecked(sharedData3.isLocationSet());
            this.mCheckAppstats.setChecked(sharedData3.isAppStatsSet());
            this.mCheckSleep.setChecked(sharedData3.isSleepSet());
            this.mCheckDetWarningSigns.setChecked(sharedData3.isDetWarningSignsSet());
        }
        return view;
    }

    /**
     * Name and phone are stored locally before the sharing flags are copied, so only the pairing
     * row is saved here. The flags from setAll reach the server through updatePairing.
     */
    @Override
    public void save() {
        this.buddyPairing.setBuddy(this.mName.getText().toString());
        this.buddyPairing.setPhone(this.mPhone.getText().toString());
        DatabaseUtils.save(this.buddyPairing);
        MBuddySharedData bsd = this.buddyPairing.getSharedData();
        // setAll takes the flags in the order mood, location, sleep, activity, app stats, warning
        // signs, which differs from the order used to fill the checkboxes in onCreateView.
        bsd.setAll(this.mCheckMood.isChecked(), this.mCheckLocation.isChecked(), this.mCheckSleep.isChecked(), this.mCheckActivity.isChecked(), this.mCheckAppstats.isChecked(), this.mCheckDetWarningSigns.isChecked());
        updatePairing();
    }
}
