/*
 * Carries one pairing chosen when the dialog was built. When the dialog button is pressed, it
 * passes that pairing to unrevokePairing on the doctor list fragment, and the button index is
 * ignored.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

import com.elvonix.bip_app.model.MDoctorPairing;

class DoctorPairingRemoveListener implements DialogInterface.OnClickListener {
    final DoctorListFragment fragment;
    final MDoctorPairing pairing;

    DoctorPairingRemoveListener(DoctorListFragment fragment, MDoctorPairing pairing) {
        this.fragment = fragment;
        this.pairing = pairing;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.unrevokePairing(this.pairing);
    }
}
