/*
 * Debounced click handler that forwards a tap to the fragment's onIvInfoClicked; it keeps the
 * binding reference and does not look at the clicked view.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarningSignInfoClickListener extends DebouncingOnClickListener {
  final WarningSignSelectionFragment_ViewBinding binding;
  final WarningSignSelectionFragment fragment;

  WarningSignInfoClickListener(
          final WarningSignSelectionFragment_ViewBinding in_binding,
          final WarningSignSelectionFragment in_fragment) {
    this.binding = in_binding;
    this.fragment = in_fragment;
  }

  @Override
  public void doClick(final View clickedView) {
    this.fragment.onIvInfoClicked();
  }
}
