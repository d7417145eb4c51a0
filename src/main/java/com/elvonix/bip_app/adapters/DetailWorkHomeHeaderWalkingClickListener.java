/*
 * Passes debounced clicks to the walking handler of a DetailWorkHomeRecyclerViewAdapter header
 * holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class DetailWorkHomeHeaderWalkingClickListener extends butterknife.internal.DebouncingOnClickListener {
    final DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder holder;
    final DetailWorkHomeRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;
    DetailWorkHomeHeaderWalkingClickListener(DetailWorkHomeRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // The clicked view is ignored; the stored holder alone decides what the click does.
        holder.onIvWalkingClicked();
    }
}
