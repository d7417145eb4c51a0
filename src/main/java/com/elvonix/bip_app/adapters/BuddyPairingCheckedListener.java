/*
 * Forwards every checked-state change of a compound button to the view holder's
 * toggleCodeActivation.
 */
package com.elvonix.bip_app.adapters;

import android.widget.CompoundButton;

class BuddyPairingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BuddyPairingAdapter$BuddyPairingViewHolder_ViewBinding binding;
    final BuddyPairingAdapter.BuddyPairingViewHolder holder;

    BuddyPairingCheckedListener(BuddyPairingAdapter$BuddyPairingViewHolder_ViewBinding buddyPairingViewHolder_viewBinding, BuddyPairingAdapter.BuddyPairingViewHolder buddyPairingViewHolder) {
        this.binding = buddyPairingViewHolder_viewBinding;
        this.holder = buddyPairingViewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is ignored, so the holder must keep its own state; a change to on and a change
        // to off both call the same toggle.
        holder.toggleCodeActivation();
    }
}
