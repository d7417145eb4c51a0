/*
 * Relays check-state changes of a compound button, such as a switch, to the enable handler of a
 * DetailSocialActivityRecyclerViewAdapter header holder.
 */
package com.elvonix.bip_app.adapters;

import android.widget.CompoundButton;

class DetailSocialSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final DetailSocialActivityRecyclerViewAdapter.HeaderViewHolder holder;
    final DetailSocialActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding;

    DetailSocialSwitchCheckedListener(DetailSocialActivityRecyclerViewAdapter$HeaderViewHolder_ViewBinding binding, DetailSocialActivityRecyclerViewAdapter.HeaderViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the new checked state is passed on; the button itself is dropped, and this fires on
        // every change without any debouncing.
        holder.onSwitchEnableCheckedChanged(isChecked);
    }
}
