/*
 * Debounced click action that calls BuddyListFragment.onFabClicked. ButterKnife's base class drops
 * any click on a debounced view that arrives before its posted re-enable runs.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuddyFabClickAction extends DebouncingOnClickListener {
  final BuddyListFragment_ViewBinding binding;
  final BuddyListFragment fragment;

  BuddyFabClickAction(final BuddyListFragment_ViewBinding binding, final BuddyListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    this.fragment.onFabClicked();
  }
}
