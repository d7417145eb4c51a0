/*
 * Dialog button handler for note entry: it toggles the soft keyboard, then either saves the typed
 * text on the MoodSelectionFragment or, for blank input, just cancels the dialog.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class NoteSaveClickListener implements DialogInterface.OnClickListener {
    final MoodSelectionFragment fragment;
    final Context context;
    final EditText editText;

    NoteSaveClickListener(MoodSelectionFragment moodSelectionFragment, Context context, EditText editText) {
        this.fragment = moodSelectionFragment;
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(2, 0);
        }
        // Only the emptiness test trims: "   " cancels without saving, while "  hi " is passed to
        // setNoteText with its spaces intact.
        if (this.editText.getText().toString().trim().isEmpty()) {
            dialog.cancel();
            return;
        }
        this.fragment.setNoteText(this.editText.getText().toString());
    }
}
