/*
 * Forwards a click to ValuationThanksDialogFragment.onBtnLeftClicked; ButterKnife's debouncing
 * base class drops repeat clicks that arrive in quick succession.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ValuationThanksLeftClickListener extends DebouncingOnClickListener {
  final ValuationThanksDialogFragment_ViewBinding binding;

  final ValuationThanksDialogFragment fragment;

  ValuationThanksLeftClickListener(ValuationThanksDialogFragment_ViewBinding binding,
      ValuationThanksDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Whatever view this listener is attached to, the same fragment method runs.
   */
  @Override
  public void doClick(View p0) {
    fragment.onBtnLeftClicked();
  }
}
