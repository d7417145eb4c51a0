/*
 * Forwards a debounced click on the bound view to the location-label fragment's onTvAddressClicked
 * handler. ButterKnife's debouncing base class drops repeat clicks that arrive in quick
 * succession, so doClick runs once per burst.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddEditAddressClickListener
        extends DebouncingOnClickListener {
    final AddEditLocationLabelFragment_ViewBinding binding;
    final AddEditLocationLabelFragment fragment;

    AddEditAddressClickListener(AddEditLocationLabelFragment_ViewBinding binding, AddEditLocationLabelFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTvAddressClicked();
    }
}
