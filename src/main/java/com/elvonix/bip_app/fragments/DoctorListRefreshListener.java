/*
 * Reloads the doctor list fragment's pairings through loadPairings when its dialog button is
 * pressed. The dialog and the button index are ignored.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class DoctorListRefreshListener
        implements DialogInterface.OnClickListener {
    final DoctorListFragment fragment;

    DoctorListRefreshListener(DoctorListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.loadPairings();
    }
}
