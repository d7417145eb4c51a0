/*
 * Dismisses the dialog for any button it is attached to and leaves the location-label fragment it
 * holds untouched, so no choice is recorded.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class AddEditLocationDismissListener
        implements DialogInterface.OnClickListener {
    final AddEditLocationLabelFragment fragment;

    AddEditLocationDismissListener(AddEditLocationLabelFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
