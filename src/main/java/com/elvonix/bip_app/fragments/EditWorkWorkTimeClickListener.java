/*
 * Forwards a debounced click on the work-time view to
 * EditWorkHomeFragment.onWorkHomeWorkTimeClicked; the view binding attaches it and removes it in
 * unbind.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditWorkWorkTimeClickListener extends DebouncingOnClickListener {
  final EditWorkHomeFragment_ViewBinding binding;

  final EditWorkHomeFragment fragment;

  EditWorkWorkTimeClickListener(EditWorkHomeFragment_ViewBinding binding,
      EditWorkHomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Repeat taps within the debounce window do not reach the fragment.
   */
  @Override
  public void doClick(View p0) {
    fragment.onWorkHomeWorkTimeClicked();
  }
}
