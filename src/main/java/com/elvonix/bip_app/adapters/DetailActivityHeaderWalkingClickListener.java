/*
 * Passes debounced clicks to the walking handler of a DetailActivityRecyclerViewAdapter header
 * holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class DetailActivityHeaderWalkingClickListener extends butterknife.internal.DebouncingOnClickListener {

    final DetailActivityRecyclerViewAdapter.HeaderViewHolder holder;
    final DetailActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;

    DetailActivityHeaderWalkingClickListener(DetailActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailActivityRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored; the stored holder alone decides what the click does.
        holder.onIvWalkingClicked();
    }
}
