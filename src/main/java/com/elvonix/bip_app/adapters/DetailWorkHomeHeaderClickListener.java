/*
 * Butter Knife listener that forwards a debounced tap on the recommendation text in the
 * DetailWorkHome header to HeaderViewHolder.onTvRecommendationClicked, so quick repeated taps
 * yield one call.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailWorkHomeHeaderClickListener extends DebouncingOnClickListener {

    final DetailWorkHomeRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;
    final DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder holder;

    DetailWorkHomeHeaderClickListener(DetailWorkHomeRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailWorkHomeRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }
    @Override
    public void doClick(View p0) {
        holder.onTvRecommendationClicked();
    }
}
