/*
 * Callback contract for a list of buddy statuses, reporting when one is removed, when one is
 * selected, and when the whole list changes.
 */
package com.elvonix.bip_app.adapters;

import com.elvonix.bip_app.model.BuddyStatus;

import java.util.List;

public interface BuddyStatusSelectionListener {
    void onBuddyStatusRemoved(BuddyStatus mBuddyStatus);
    void onBuddyStatusesChanged(List<BuddyStatus> list);
    void onBuddyStatusSelected(BuddyStatus mBuddyStatus);
}
