/*
 * Calls the place-picker page's onClickMore for each debounced click. ButterKnife's base class
 * filters out taps in quick succession, so a double tap reaches the handler once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlacePickerMoreClickListener extends DebouncingOnClickListener {
    final PageRoboPlacePicker_ViewBinding binding;
    final PageRoboPlacePicker picker;

    PlacePickerMoreClickListener(PageRoboPlacePicker_ViewBinding binding, PageRoboPlacePicker picker) {
        this.binding = binding;
        this.picker = picker;
    }

    @Override
    public void doClick(View view) {
        this.picker.onClickMore();
    }
}
