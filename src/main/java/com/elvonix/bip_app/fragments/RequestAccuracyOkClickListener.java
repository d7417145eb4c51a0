/*
 * Debounced OK-button click handler that calls RequestHighAccuracyLocationFragment.onBtnOkClicked.
 * It keeps both the view binding and the fragment it was built with, and DebouncingOnClickListener
 * drops rapid repeat clicks.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestAccuracyOkClickListener extends DebouncingOnClickListener {
  final RequestHighAccuracyLocationFragment_ViewBinding binding;
  final RequestHighAccuracyLocationFragment fragment;

  RequestAccuracyOkClickListener(RequestHighAccuracyLocationFragment_ViewBinding viewBinding, RequestHighAccuracyLocationFragment highAccuracyLocationFragment) {
    this.binding = viewBinding;
    this.fragment = highAccuracyLocationFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBtnOkClicked();
  }
}
