package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the OK button click to the fragment's onBtnOkClicked. The binding reference is kept but
 * not used by this listener.
 */
class RequestAccuracyOkClickListener extends b_2 {
  final RequestHighAccuracyLocationFragment_ViewBinding binding;
  final RequestHighAccuracyLocationFragment fragment;

  RequestAccuracyOkClickListener(RequestHighAccuracyLocationFragment_ViewBinding viewBinding, RequestHighAccuracyLocationFragment highAccuracyLocationFragment) {
    this.binding = viewBinding;
    this.fragment = highAccuracyLocationFragment;
  }

  @Override
  public void a(View view) {
    fragment.onBtnOkClicked();
  }
}
