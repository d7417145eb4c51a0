/*
 * Forwards each click that the debouncing base class lets through to the mood selection fragment's
 * next-button handler, ignoring which view was clicked.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
  final MoodSelectionFragment_ViewBinding binding;

  final MoodSelectionFragment fragment;

  NextClickListener(final MoodSelectionFragment_ViewBinding binding,
      MoodSelectionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBtnNextClicked();
  }
}
