/*
 * Passes debounced clicks to the edit handler of a WarningSignListRecyclerViewAdapter item holder,
 * keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class WarningSignListItemEditClickListener extends butterknife.internal.DebouncingOnClickListener {
    final WarningSignListRecyclerViewAdapter.ItemViewHolder holder;
    final WarningSignListRecyclerViewAdapter$ItemViewHolder_ViewBinding binding;
    WarningSignListItemEditClickListener(WarningSignListRecyclerViewAdapter$ItemViewHolder_ViewBinding binding, WarningSignListRecyclerViewAdapter.ItemViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // The clicked view is ignored; the stored holder alone decides what editing does.
        holder.onEditClicked();
    }
}
