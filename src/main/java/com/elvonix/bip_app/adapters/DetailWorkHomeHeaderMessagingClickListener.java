/*
 * Passes debounced clicks to the messaging handler of a DetailWorkHomeRecyclerViewAdapter header
 * holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class DetailWorkHomeHeaderMessagingClickListener extends butterknife.internal.DebouncingOnClickListener {
    final DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder holder;
    final DetailWorkHomeRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;
    DetailWorkHomeHeaderMessagingClickListener(DetailWorkHomeRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // ButterKnife's base class drops rapid repeat taps, so this runs once per deliberate
        // click.
        holder.onIvMessagingClicked();
    }
}
