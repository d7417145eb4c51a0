/*
 * Removes the item at a fixed position from the adapter's list, keeps the selected index pointing
 * at the same item, refreshes the affected rows and passes the removed item to the listener.
 */
package com.elvonix.bip_app.adapters;

import android.content.DialogInterface;

import com.elvonix.bip_app.model.BuddyStatus;

class RemoveConfirmListener implements DialogInterface.OnClickListener {
    final WarningSignListRecyclerViewAdapter adapter;
    final int position;

    RemoveConfirmListener(WarningSignListRecyclerViewAdapter warningSignListRecyclerViewAdapter, int position) {
        this.adapter = warningSignListRecyclerViewAdapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Remove the item at the given position from the adapter
        if (adapter.selectedPosition == position) {
            // The selected item itself is gone, so nothing stays selected.
            adapter.selectedPosition = -1;
        } else if (adapter.selectedPosition > position) {
            // Items after the removed one shift up by one, e.g. selected 4 with position 2 removed
            // becomes 3.
            adapter.selectedPosition--;
        }
        // Read before removal so the listener receives the removed item.
        final BuddyStatus item = adapter.items.get(position);
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward so position-based content, such as
        // order numbers, updates.
        adapter.notifyItemRangeChanged(position, adapter.items.size());
        if (adapter.listener != null) {
            adapter.listener.onBuddyStatusSelected(item);
        }
    }
}
