/*
 * Debounced click action that calls DoctorPaymentInfoFragment.onBtnOkClicked. ButterKnife's base
 * class drops a repeat click that arrives before its posted re-enable runs.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorPaymentOkClickAction extends DebouncingOnClickListener {
  final DoctorPaymentInfoFragment_ViewBinding binding;
  final DoctorPaymentInfoFragment fragment;

  DoctorPaymentOkClickAction(final DoctorPaymentInfoFragment_ViewBinding binding, final DoctorPaymentInfoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    this.fragment.onBtnOkClicked();
  }
}
