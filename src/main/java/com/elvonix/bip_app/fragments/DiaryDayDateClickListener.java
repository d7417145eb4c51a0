/*
 * Sends a debounced click to dateClick on the diary day fragment. ButterKnife's base class drops
 * rapid repeat taps, so each burst reaches the handler only once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryDayDateClickListener
        extends DebouncingOnClickListener {
    final DiaryDayFragment_ViewBinding binding;
    final DiaryDayFragment fragment;

    DiaryDayDateClickListener(DiaryDayFragment_ViewBinding binding, DiaryDayFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.dateClick();
    }
}
