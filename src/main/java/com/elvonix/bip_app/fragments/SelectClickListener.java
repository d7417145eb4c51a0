/*
 * Forwards each click that the debouncing base class lets through to the mood selection fragment's
 * select-button handler, ignoring the clicked view.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectClickListener extends DebouncingOnClickListener {
  final MoodSelectionFragment_ViewBinding binding;

  final MoodSelectionFragment fragment;

  SelectClickListener(final MoodSelectionFragment_ViewBinding binding,
      MoodSelectionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBtnSelectClicked();
  }
}
