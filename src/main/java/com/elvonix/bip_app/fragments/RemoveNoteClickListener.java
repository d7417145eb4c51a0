/*
 * Forwards each click that the debouncing base class lets through to the mood selection fragment's
 * remove-note handler; the clicked view is not used.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemoveNoteClickListener extends DebouncingOnClickListener {
  final MoodSelectionFragment_ViewBinding binding;

  final MoodSelectionFragment fragment;

  RemoveNoteClickListener(final MoodSelectionFragment_ViewBinding binding,
      MoodSelectionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBtnRemoveNoteClicked();
  }
}
