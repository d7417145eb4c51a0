/*
 * Dialog button handler that just dismisses the dialog it was pressed in, whatever button index is
 * passed, without touching the location-label fragment.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class AddEditCancelDismissListener
        implements DialogInterface.OnClickListener {
    final AddEditLocationLabelFragment fragment;

    AddEditCancelDismissListener(AddEditLocationLabelFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
