/*
 * Passes debounced clicks to the walking handler of a DetailSocialActivityRecyclerViewAdapter
 * header holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class DetailSocialHeaderWalkingClickListener extends butterknife.internal.DebouncingOnClickListener {
    final DetailSocialActivityRecyclerViewAdapter.HeaderViewHolder holder;
    final DetailSocialActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;
    DetailSocialHeaderWalkingClickListener(DetailSocialActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailSocialActivityRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // ButterKnife's base class drops rapid repeat taps, so this runs once per deliberate
        // click.
        holder.onIvWalkingClicked();
    }
}
