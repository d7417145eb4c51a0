/*
 * Positive-button handler of the edit dialog: it writes the two text fields back into an existing
 * BuddyStatus, refreshes that row and reports the change to the adapter's listener.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elvonix.bip_app.model.BuddyStatus;

import java.util.ArrayList;
import java.util.List;

class EditSaveListener implements DialogInterface.OnClickListener {
    final WarningSignListRecyclerViewAdapter adapter;
    final BuddyStatus item;
    final EditText titleInput;
    final EditText descriptionInput;

    EditSaveListener(WarningSignListRecyclerViewAdapter warningSignListRecyclerViewAdapter, BuddyStatus item, EditText titleInput, EditText descriptionInput) {
        this.adapter = warningSignListRecyclerViewAdapter;
        this.item = item;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard's visibility rather than only hiding it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        item.setLabel(titleInput.getText().toString());
        item.setNote(descriptionInput.getText().toString());
        // The item's type serves as its row position; the selector adapter keeps type equal to
        // position on every bind, e.g. the third row has type 2.
        adapter.notifyItemChanged(item.getType());
        Log.d(WarningSignListRecyclerViewAdapter.TAG, "Im in adapter" + adapter.getItems().size());
        if (adapter.listener != null) {
            // The listener takes a list, so the single edited item is wrapped in a one-element
            // list.
            List<BuddyStatus> changedStats = new ArrayList<>();
            changedStats.add(item);
            adapter.listener.onBuddyStatusesChanged(changedStats);
        }
    }
}
