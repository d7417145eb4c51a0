/*
 * Passes debounced clicks to the mood diary handler of a DetailMoodRecyclerViewAdapter item
 * holder, keeping the binding and holder given at construction.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class DetailMoodDiaryClickListener extends butterknife.internal.DebouncingOnClickListener {
    final DetailMoodRecyclerViewAdapter.DetailMoodViewHolder holder;
    final DetailMoodRecyclerViewAdapter$DetailMoodViewHolder_ViewBinding binding;
    DetailMoodDiaryClickListener(DetailMoodRecyclerViewAdapter$DetailMoodViewHolder_ViewBinding binding, DetailMoodRecyclerViewAdapter.DetailMoodViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View p1) {
        // The clicked view is ignored; the stored holder alone decides what happens.
        holder.onMoodDiaryClicked();
    }
}
