/*
 * Debounced click action that calls BuddyPayDialogFragment.onOkButtonClick. ButterKnife's base
 * class drops clicks that arrive before its posted re-enable runs, so a fast double tap calls it
 * once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuddyPayOkClickAction extends DebouncingOnClickListener {
  final BuddyPayDialogFragment_ViewBinding binding;
  final BuddyPayDialogFragment fragment;

  BuddyPayOkClickAction(final BuddyPayDialogFragment_ViewBinding binding, final BuddyPayDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    this.fragment.onOkButtonClick();
  }
}
