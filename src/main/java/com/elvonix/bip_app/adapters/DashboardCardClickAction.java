/*
 * Passes debounced clicks on a dashboard card to the holder's onClick, with ButterKnife's base
 * class dropping rapid repeat clicks.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardCardClickAction extends DebouncingOnClickListener {
    final DashboardInfoCardsRecyclerViewAdapter$ItemViewHolder_ViewBinding binding;
    final DashboardInfoCardsRecyclerViewAdapter.ItemViewHolder holder;

    DashboardCardClickAction(DashboardInfoCardsRecyclerViewAdapter$ItemViewHolder_ViewBinding itemViewHolder_viewBinding, DashboardInfoCardsRecyclerViewAdapter.ItemViewHolder itemViewHolder) {
        this.binding = itemViewHolder_viewBinding;
        this.holder = itemViewHolder;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks the base class lets through, so a double tap acts once.
        holder.onClick();
    }
}
