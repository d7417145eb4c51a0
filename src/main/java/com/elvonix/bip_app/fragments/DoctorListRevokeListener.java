/*
 * Holds one pairing, fixed at construction, and passes it to the doctor list fragment's
 * revokePairing when the dialog button is pressed, so each dialog acts on its own entry.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

import com.elvonix.bip_app.model.MDoctorPairing;

class DoctorListRevokeListener implements DialogInterface.OnClickListener {
    final DoctorListFragment fragment;
    final MDoctorPairing pairing;

    DoctorListRevokeListener(DoctorListFragment fragment, MDoctorPairing pairing) {
        this.fragment = fragment;
        this.pairing = pairing;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.revokePairing(this.pairing);
    }
}
