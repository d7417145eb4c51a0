/*
 * Debounced click handler for EditSocialActivityFragment. DebouncingOnClickListener drops rapid
 * repeat clicks, and each accepted click calls onFamilyFriendsTimeClicked on the fragment,
 * whatever view was clicked.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditFamilyFriendsClickListener extends DebouncingOnClickListener {
    final EditSocialActivityFragment_ViewBinding binding;
    final EditSocialActivityFragment fragment;
    
    EditFamilyFriendsClickListener(final EditSocialActivityFragment_ViewBinding editSocialActivityFragment_ViewBinding, final EditSocialActivityFragment fragment) {
        super();
        this.binding = editSocialActivityFragment_ViewBinding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(final View view) {
        this.fragment.onFamilyFriendsTimeClicked();
    }
}
