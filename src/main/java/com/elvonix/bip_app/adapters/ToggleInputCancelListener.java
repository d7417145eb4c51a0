/*
 * Negative-button handler of the edit dialog: it toggles the soft keyboard, logs the item count,
 * clears the adapter's editing flag and cancels the dialog.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

class ToggleInputCancelListener implements DialogInterface.OnClickListener {
    final WarningSignListRecyclerViewAdapter adapter;

    ToggleInputCancelListener(WarningSignListRecyclerViewAdapter warningSignListRecyclerViewAdapter) {
        this.adapter = warningSignListRecyclerViewAdapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggles visibility, so a shown keyboard is hidden and a hidden one is shown.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        Log.d(WarningSignListRecyclerViewAdapter.TAG, "Im in adapter" + adapter.getItems().size());
        // Marks the adapter as no longer editing before the dialog closes.
        adapter.editing = false;
        dialog.cancel();
    }
}
