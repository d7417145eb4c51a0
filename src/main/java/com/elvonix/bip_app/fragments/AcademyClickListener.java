/*
 * Debounced click handler that forwards each accepted click to
 * DetailMoodFragment.onAcademyClicked(); the base class drops clicks that arrive too quickly after
 * a previous one.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AcademyClickListener extends DebouncingOnClickListener {
    final DetailMoodFragment_ViewBinding binding;
    final DetailMoodFragment fragment;

    AcademyClickListener(DetailMoodFragment_ViewBinding binding, DetailMoodFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAcademyClicked();
    }
}
