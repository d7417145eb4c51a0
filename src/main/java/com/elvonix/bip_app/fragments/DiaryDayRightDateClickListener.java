/*
 * Sends a debounced click to rightClickDate on the diary day fragment, so each accepted tap calls
 * it once. ButterKnife's base class drops taps that arrive in quick succession.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryDayRightDateClickListener
        extends DebouncingOnClickListener {
    final DiaryDayFragment_ViewBinding binding;
    final DiaryDayFragment fragment;

    DiaryDayRightDateClickListener(DiaryDayFragment_ViewBinding binding, DiaryDayFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.rightClickDate();
    }
}
