/*
 * Connects the buddy list layout to BuddyListFragment for ButterKnife. It stores the RecyclerView
 * in the fragment and sends floating button clicks through BuddyFabClickAction, which is given
 * both this binding and the fragment. unbind clears the field and the click listener.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BuddyListFragment_ViewBinding implements Unbinder {
    private BuddyListFragment target;
    private View fabView;

    public BuddyListFragment_ViewBinding(final BuddyListFragment target, View view) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.buddy_rv_container, "field 'mRecyclerView'", RecyclerView.class);
        // The button is kept only in this binding, not in the fragment, so unbind can later remove
        // its listener.
        View fab = Utils.findRequiredView(view, R.id.buddy_pairing_fab, "method 'onFabClicked'");
        this.fabView = fab;
        fab.setOnClickListener(new BuddyFabClickAction(this, target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BuddyListFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.mRecyclerView = null;
        // Removing the listener lets the button stop holding the action object, which refers to
        // the fragment.
        this.fabView.setOnClickListener(null);
        this.fabView = null;
    }
}
