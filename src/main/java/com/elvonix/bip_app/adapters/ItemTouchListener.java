/*
 * Starts a drag as soon as a finger goes down on the view, using the adapter's itemTouchHelper.
 */
package com.elvonix.bip_app.adapters;

import android.view.MotionEvent;
import android.view.View;

class ItemTouchListener implements View.OnTouchListener {
    final WarningSignListRecyclerViewAdapter adapter;
    final WarningSignListRecyclerViewAdapter.ItemViewHolder holder;

    ItemTouchListener(WarningSignListRecyclerViewAdapter warningSignListRecyclerViewAdapter, WarningSignListRecyclerViewAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = warningSignListRecyclerViewAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial down event starts a drag; move and up events pass through untouched.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.itemTouchHelper.startDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view's other handlers still receive
        // it.
        return false;
    }
}
