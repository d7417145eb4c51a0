/*
 * Passes debounced clicks to the recommendation handler of a DetailActivityRecyclerViewAdapter
 * header holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class DetailActivityHeaderRecommendationClickListener extends butterknife.internal.DebouncingOnClickListener {
    final DetailActivityRecyclerViewAdapter.HeaderViewHolder holder;
    final DetailActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;

    DetailActivityHeaderRecommendationClickListener(DetailActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailActivityRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // ButterKnife's base class drops rapid repeat taps, so this runs once per deliberate
        // click.
        holder.onRecommendationClicked();
    }
}
