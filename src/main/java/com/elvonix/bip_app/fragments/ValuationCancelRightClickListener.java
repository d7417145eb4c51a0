/*
 * Forwards a click to ValuationCancelDialogFragment.onBtnRightClicked; ButterKnife's debouncing
 * base class drops repeat clicks that arrive in quick succession.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ValuationCancelRightClickListener extends DebouncingOnClickListener {
  final ValuationCancelDialogFragment_ViewBinding binding;

  final ValuationCancelDialogFragment fragment;

  ValuationCancelRightClickListener(ValuationCancelDialogFragment_ViewBinding binding,
      ValuationCancelDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Whatever view this listener is attached to, the same fragment method runs.
   */
  @Override
  public void doClick(View p0) {
    fragment.onBtnRightClicked();
  }
}
