/*
 * Passes each debounced click to the mood selection fragment's onBtnInfoClicked. ButterKnife's
 * base class drops taps that come in quick succession, so the handler runs once per burst.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoodInfoClickListener
        extends DebouncingOnClickListener {
    final MoodSelectionFragment_ViewBinding binding;
    final MoodSelectionFragment fragment;

    MoodInfoClickListener(MoodSelectionFragment_ViewBinding binding, MoodSelectionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onBtnInfoClicked();
    }
}
