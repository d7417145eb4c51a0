/*
 * Click listener that calls the fragment's onButtonAddEditClicked on each click, with
 * ButterKnife's debouncing base class dropping extra clicks that come before it re-enables.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddEditClickAction extends DebouncingOnClickListener {
  final MoodSelectionFragment_ViewBinding binding;
  final MoodSelectionFragment fragment;

  AddEditClickAction(MoodSelectionFragment_ViewBinding binding, MoodSelectionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onButtonAddEditClicked();
  }
}
