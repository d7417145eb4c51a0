/*
 * Passes debounced clicks to the messaging handler of a DetailSocialActivityRecyclerViewAdapter
 * header holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class DetailSocialHeaderMessagingClickListener extends butterknife.internal.DebouncingOnClickListener {
    final DetailSocialActivityRecyclerViewAdapter.HeaderViewHolder holder;
    final DetailSocialActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;
    DetailSocialHeaderMessagingClickListener(DetailSocialActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailSocialActivityRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // The clicked view is ignored; the stored holder alone decides what the click does.
        holder.onIvMessagingClicked();
    }
}
