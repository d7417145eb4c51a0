/*
 * Builds a new BuddyStatus from the add dialog's title and description fields when its positive
 * button is pressed, and hands the status to the adapter's listener.
 */
package com.elvonix.bip_app.adapters;

import android.content.DialogInterface;
import android.widget.EditText;

import com.elvonix.bip_app.model.BuddyStatus;

class AddItemDialogListener implements DialogInterface.OnClickListener {
    final WarningSignBaseAdapter adapter;
    final EditText titleInput;
    final EditText descriptionInput;

    AddItemDialogListener(WarningSignBaseAdapter warningSignBaseAdapter, EditText titleInput, EditText descriptionInput) {
        this.adapter = warningSignBaseAdapter;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BuddyStatus newItem = new BuddyStatus();
        newItem.setLabel(titleInput.getText().toString());
        newItem.setNote(descriptionInput.getText().toString());
        // The new status takes the adapter's type, which is the level the adapter was constructed
        // with.
        newItem.setLevel(adapter.type);
        // With no listener set, the built status is dropped and nothing changes.
        if (adapter.listener != null) {
            adapter.listener.onBuddyStatusRemoved(newItem);
        }
    }
}
