/*
 * Debounced click handler for RequestPermissionManuallyFragment's OK button.
 * DebouncingOnClickListener drops rapid repeat clicks, and each accepted click calls the
 * fragment's onBtnOkClicked without looking at the clicked view.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestPermissionOkClickListener extends DebouncingOnClickListener {
    final RequestPermissionManuallyFragment_ViewBinding binding;
    final RequestPermissionManuallyFragment fragment;
    
    RequestPermissionOkClickListener(final RequestPermissionManuallyFragment_ViewBinding requestPermissionManuallyFragment_ViewBinding, final RequestPermissionManuallyFragment fragment) {
        super();
        this.binding = requestPermissionManuallyFragment_ViewBinding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(final View view) {
        this.fragment.onBtnOkClicked();
    }
}
