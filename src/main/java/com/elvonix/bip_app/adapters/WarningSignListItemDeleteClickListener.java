/*
 * Passes debounced clicks to the delete handler of a WarningSignListRecyclerViewAdapter item
 * holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class WarningSignListItemDeleteClickListener extends butterknife.internal.DebouncingOnClickListener {
    final WarningSignListRecyclerViewAdapter.ItemViewHolder holder;
    final WarningSignListRecyclerViewAdapter$ItemViewHolder_ViewBinding binding;
    WarningSignListItemDeleteClickListener(WarningSignListRecyclerViewAdapter$ItemViewHolder_ViewBinding binding, WarningSignListRecyclerViewAdapter.ItemViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // ButterKnife's base class drops rapid repeat taps, so one click triggers one delete
        // request.
        holder.onDeleteClicked();
    }
}
