/*
 * Dialog button handler that runs whatever click handler is attached to MoodSelectionFragment's
 * date-time text view, then dismisses the dialog.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class DateTimeClickListener implements DialogInterface.OnClickListener {
    final MoodSelectionFragment fragment;

    DateTimeClickListener(MoodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mTvDateTime.callOnClick();
        dialog.dismiss();
    }
}
