/*
 * Negative-button handler of the remove dialog: it logs the cancel and closes the dialog, leaving
 * the list unchanged.
 */
package com.elvonix.bip_app.adapters;

import android.content.DialogInterface;
import android.util.Log;

class RemoveCancelListener implements DialogInterface.OnClickListener {
    final WarningSignListRecyclerViewAdapter adapter;

    RemoveCancelListener(WarningSignListRecyclerViewAdapter warningSignListRecyclerViewAdapter) {
        this.adapter = warningSignListRecyclerViewAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d(WarningSignListRecyclerViewAdapter.TAG, "Remove warning sign canceled.");
        // cancel() dismisses the dialog and fires its cancel listener, if one is set.
        dialog.cancel();
    }
}
