/*
 * Negative-button handler for the add dialog: it hides the soft keyboard and then cancels the
 * dialog.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class CancelHideKeyboardListener implements DialogInterface.OnClickListener {
    final WarningSignBaseAdapter adapter;
    final EditText input;

    CancelHideKeyboardListener(WarningSignBaseAdapter warningSignBaseAdapter, EditText titleInput) {
        this.adapter = warningSignBaseAdapter;
        this.input = titleInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Needs the adapter's context to be set; a null context here would throw.
        InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The title field's window token picks the window whose keyboard is hidden; flag 0 adds no
        // extra conditions.
        if(imm != null) { imm.hideSoftInputFromWindow(input.getWindowToken(), 0); }
        dialog.cancel();
    }
}
