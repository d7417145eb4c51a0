/*
 * Passes debounced clicks to the recommendation handler of a DetailSleepRecyclerViewAdapter header
 * holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class DetailSleepHeaderRecommendationClickListener extends butterknife.internal.DebouncingOnClickListener {
    final DetailSleepRecyclerViewAdapter.HeaderViewHolder holder;
    final DetailSleepRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;
    DetailSleepHeaderRecommendationClickListener(DetailSleepRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailSleepRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // The clicked view is ignored; the stored holder alone decides what the click does.
        holder.onRecommendationClicked();
    }
}
