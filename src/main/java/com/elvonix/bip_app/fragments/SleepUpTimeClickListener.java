/*
 * Debounced click handler that calls EditSleepFragment.onSleepUpTimeClicked; the view binding is
 * kept next to the fragment, and rapid repeat clicks are dropped.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SleepUpTimeClickListener extends DebouncingOnClickListener {
  final EditSleepFragment_ViewBinding binding;
  final EditSleepFragment fragment;

  SleepUpTimeClickListener(EditSleepFragment_ViewBinding viewBinding, EditSleepFragment editSleepFragment) {
    this.binding = viewBinding;
    this.fragment = editSleepFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSleepUpTimeClicked();
  }
}
