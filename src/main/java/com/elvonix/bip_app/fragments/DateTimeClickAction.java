/*
 * Click listener that forwards each click to the fragment's onTvDateTimeClicked, with
 * ButterKnife's debouncing base class dropping extra clicks that come before it re-enables.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateTimeClickAction extends DebouncingOnClickListener {
  final MoodSelectionFragment_ViewBinding binding;
  final MoodSelectionFragment fragment;

  DateTimeClickAction(MoodSelectionFragment_ViewBinding binding, MoodSelectionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onTvDateTimeClicked();
  }
}
