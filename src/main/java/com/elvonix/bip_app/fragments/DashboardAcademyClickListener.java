/*
 * Forwards a click to DashboardFragment.onCvAcademyClicked; ButterKnife's
 * DebouncingOnClickListener base class drops repeat clicks that arrive in quick succession.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardAcademyClickListener extends DebouncingOnClickListener {
  final DashboardFragment_ViewBinding binding;

  final DashboardFragment fragment;

  DashboardAcademyClickListener(DashboardFragment_ViewBinding binding,
      DashboardFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The clicked view is ignored; only the fragment method is called.
   */
  @Override
  public void doClick(View p0) {
    fragment.onCvAcademyClicked();
  }
}
