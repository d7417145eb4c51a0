/*
 * Debounced click handler that forwards a tap to the fragment's onBtnSelectClicked, so taps
 * arriving before the debounce resets produce a single call.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarningSignSelectClickListener extends DebouncingOnClickListener {
  final WarningSignSelectionFragment_ViewBinding binding;
  final WarningSignSelectionFragment fragment;

  WarningSignSelectClickListener(
          final WarningSignSelectionFragment_ViewBinding in_binding,
          final WarningSignSelectionFragment in_fragment) {
    this.binding = in_binding;
    this.fragment = in_fragment;
  }

  @Override
  public void doClick(final View clickedView) {
    this.fragment.onBtnSelectClicked();
  }
}
