/*
 * Debounced click listener, built with the report view binding and fragment, that sends each
 * accepted click to the fragment's monthly-report handler.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportMonthClickListener extends DebouncingOnClickListener {

    final ReportFragment_ViewBinding binding;
    final ReportFragment fragment;

    ReportMonthClickListener(ReportFragment_ViewBinding binding, ReportFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClickSendReportMonth();
    }
}
