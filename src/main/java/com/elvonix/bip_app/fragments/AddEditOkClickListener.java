/*
 * Routes a debounced click to the location-label fragment's onBtnOkClicked handler. ButterKnife's
 * debouncing base class swallows repeated taps in quick succession, so a double tap confirms only
 * once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddEditOkClickListener
        extends DebouncingOnClickListener {
    final AddEditLocationLabelFragment_ViewBinding binding;
    final AddEditLocationLabelFragment fragment;

    AddEditOkClickListener(AddEditLocationLabelFragment_ViewBinding binding, AddEditLocationLabelFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onBtnOkClicked();
    }
}
