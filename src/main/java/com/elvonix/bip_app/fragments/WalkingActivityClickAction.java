/*
 * Debounced click action that calls EditActivityFragment.onActivityWalkingClicked. ButterKnife's
 * base class drops a click that arrives before its posted re-enable runs, so a fast double tap is
 * handled once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalkingActivityClickAction extends DebouncingOnClickListener {
  final EditActivityFragment_ViewBinding binding;
  final EditActivityFragment fragment;

  WalkingActivityClickAction(final EditActivityFragment_ViewBinding binding, final EditActivityFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    this.fragment.onActivityWalkingClicked();
  }
}
