/*
 * Dialog button handler for DetailSocialActivityOffFragment: it first unchecks the fragment's
 * enable switch and then cancels the dialog, so choosing this button leaves the switch off.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DetailSocialActivityOffFragment fragment;

    CancelClickListener(DetailSocialActivityOffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.mSwitchEnable.setChecked(false);
        dialogInterface.cancel();
    }
}
