/*
 * Calls the holder's sendCodeToBuddy on a click, through ButterKnife's debouncing base class,
 * which drops rapid repeat clicks before doClick runs.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuddyPairingClickAction extends DebouncingOnClickListener {
    final BuddyPairingAdapter$BuddyPairingViewHolder_ViewBinding binding;
    final BuddyPairingAdapter.BuddyPairingViewHolder holder;

    BuddyPairingClickAction(BuddyPairingAdapter$BuddyPairingViewHolder_ViewBinding buddyPairingViewHolder_viewBinding, BuddyPairingAdapter.BuddyPairingViewHolder buddyPairingViewHolder) {
        this.binding = buddyPairingViewHolder_viewBinding;
        this.holder = buddyPairingViewHolder;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks the base class lets through.
        holder.sendCodeToBuddy();
    }
}
