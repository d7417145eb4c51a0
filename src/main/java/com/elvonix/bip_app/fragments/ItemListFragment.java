/*
 * A plain Fragment registered as a BuddyStatusSelectionListener, so it can be handed full list
 * replacements, single removals and selections of BuddyStatus items; it also has a getAdapter
 * accessor typed to WarningSignBaseAdapter. Each of these four methods throws
 * UnsupportedOperationException, so any event routed here reaches the caller as that exception.
 */
package com.elvonix.bip_app.fragments;

import androidx.fragment.app.Fragment;

import com.elvonix.bip_app.adapters.BuddyStatusSelectionListener;
import com.elvonix.bip_app.adapters.WarningSignBaseAdapter;
import com.elvonix.bip_app.model.BuddyStatus;

import java.util.List;

/**
 * Receives buddy status updates, removals and selections through BuddyStatusSelectionListener.
 */
public class ItemListFragment extends Fragment implements BuddyStatusSelectionListener {
    @Override
    public void onBuddyStatusesChanged(List<BuddyStatus> buddyStatuses) {
        throw new UnsupportedOperationException("Not implemented.");
    }

    @Override
    public void onBuddyStatusRemoved(BuddyStatus buddyStatus) {
        throw new UnsupportedOperationException("Not implemented.");
    }

    public WarningSignBaseAdapter getAdapter() {
        throw new UnsupportedOperationException("Not implemented.");
    }

    @Override
    public void onBuddyStatusSelected(BuddyStatus buddyStatus) {
        throw new UnsupportedOperationException("Not implemented.");
    }
}
