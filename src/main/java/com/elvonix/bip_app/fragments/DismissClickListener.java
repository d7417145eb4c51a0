/*
 * Dialog button handler for MoodSelectionFragment that only dismisses the dialog and changes no
 * fragment state.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MoodSelectionFragment fragment;

    DismissClickListener(MoodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
