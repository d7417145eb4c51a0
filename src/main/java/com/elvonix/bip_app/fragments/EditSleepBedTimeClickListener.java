/*
 * Debounced click listener, built with the sleep-edit view binding and fragment, that hands each
 * accepted click to the fragment's bed-time handler.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditSleepBedTimeClickListener extends DebouncingOnClickListener {

    final EditSleepFragment_ViewBinding binding;
    final EditSleepFragment fragment;

    EditSleepBedTimeClickListener(EditSleepFragment_ViewBinding binding, EditSleepFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // Rapid repeat taps are filtered by the debouncing base class before doClick runs.
        fragment.onSleepBedTimeClicked();
    }
}
