/*
 * Sends a debounced click to leftClickDate on the diary day fragment, so each accepted tap calls
 * it once. ButterKnife's base class drops taps that arrive in quick succession.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryDayLeftDateClickListener
        extends DebouncingOnClickListener {
    final DiaryDayFragment_ViewBinding binding;
    final DiaryDayFragment fragment;

    DiaryDayLeftDateClickListener(DiaryDayFragment_ViewBinding binding, DiaryDayFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.leftClickDate();
    }
}
