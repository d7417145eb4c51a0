/*
 * Forwards a debounced button click to the place-picker page's onButtonClick. ButterKnife's base
 * class drops repeated taps that arrive in quick succession, so the handler runs once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageRoboPlacePickerClickListener
        extends DebouncingOnClickListener {
    final PageRoboPlacePicker_ViewBinding binding;
    final PageRoboPlacePicker picker;

    PageRoboPlacePickerClickListener(PageRoboPlacePicker_ViewBinding binding, PageRoboPlacePicker picker) {
        this.binding = binding;
        this.picker = picker;
    }

    @Override
    public void doClick(View view) {
        this.picker.onButtonClick();
    }
}
