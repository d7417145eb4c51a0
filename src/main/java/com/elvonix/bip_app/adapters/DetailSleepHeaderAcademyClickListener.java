/*
 * Passes debounced clicks to the academy card handler of a DetailSleepRecyclerViewAdapter header
 * holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class DetailSleepHeaderAcademyClickListener extends butterknife.internal.DebouncingOnClickListener {
    final DetailSleepRecyclerViewAdapter.HeaderViewHolder holder;
    final DetailSleepRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;
    DetailSleepHeaderAcademyClickListener(DetailSleepRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailSleepRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // ButterKnife's base class drops rapid repeat taps, so this runs once per click.
        holder.onCvAcademyClicked();
    }
}
