/*
 * Calls the doctor-code dialog fragment's onOkButtonClick on each debounced click. A fast double
 * tap therefore reaches the handler only once, because ButterKnife's base class drops the second
 * tap.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorCodeOkClickListener
        extends DebouncingOnClickListener {
    final DoctorCodeDialogFragment_ViewBinding binding;
    final DoctorCodeDialogFragment fragment;

    DoctorCodeOkClickListener(DoctorCodeDialogFragment_ViewBinding binding, DoctorCodeDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onOkButtonClick();
    }
}
