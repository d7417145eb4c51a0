/*
 * Forwards a debounced click to the doctor-code dialog fragment's onCancelButtonClick. The
 * ButterKnife base class ignores taps that follow too closely, so the handler runs once per burst.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorCodeCancelClickListener extends DebouncingOnClickListener {
    final DoctorCodeDialogFragment_ViewBinding binding;
    final DoctorCodeDialogFragment fragment;

    DoctorCodeCancelClickListener(DoctorCodeDialogFragment_ViewBinding binding, DoctorCodeDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCancelButtonClick();
    }
}
