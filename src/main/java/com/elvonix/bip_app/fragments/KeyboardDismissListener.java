/*
 * Dialog button handler that toggles the soft keyboard through InputMethodManager and then cancels
 * the dialog it was clicked in.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class KeyboardDismissListener implements DialogInterface.OnClickListener {
    final MoodSelectionFragment fragment;
    final Context context;

    KeyboardDismissListener(MoodSelectionFragment moodSelectionFragment, Context context) {
        this.fragment = moodSelectionFragment;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the keyboard step is then skipped, but the dialog is
        // still cancelled.
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(2, 0);
        }
        dialog.cancel();
    }
}
