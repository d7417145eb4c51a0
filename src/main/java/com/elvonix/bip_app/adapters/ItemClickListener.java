/*
 * Reports a click to the callback with the holder's current adapter position.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ActionViewHolder holder;
    final ActionViewHolder.ItemClickCallback callback;

    ItemClickListener(ActionViewHolder actionViewHolder, ActionViewHolder.ItemClickCallback itemClickCallback) {
        this.holder = actionViewHolder;
        this.callback = itemClickCallback;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so moves are reflected; it is
        // RecyclerView.NO_POSITION (-1) when the holder has no bound position.
        callback.onItemClicked(holder.getAdapterPosition());
    }
}
