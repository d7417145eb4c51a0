/*
 * Forwards a click to RoboGenericInfoCardFragment.onClickMore; the debouncing base class drops
 * repeat clicks that arrive in quick succession.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoboInfoMoreClickListener extends DebouncingOnClickListener {
  final RoboGenericInfoCardFragment_ViewBinding binding;

  final RoboGenericInfoCardFragment fragment;

  RoboInfoMoreClickListener(RoboGenericInfoCardFragment_ViewBinding binding,
      RoboGenericInfoCardFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The clicked view is ignored; only the fragment method runs.
   */
  @Override
  public void doClick(View p0) {
    fragment.onClickMore();
  }
}
