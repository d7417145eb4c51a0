/*
 * Dialog button handler that calls loadPairings on the doctor list fragment to reload its
 * pairings, whatever button index is passed.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class DoctorListCancelListener
        implements DialogInterface.OnClickListener {
    final DoctorListFragment fragment;

    DoctorListCancelListener(DoctorListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.loadPairings();
    }
}
