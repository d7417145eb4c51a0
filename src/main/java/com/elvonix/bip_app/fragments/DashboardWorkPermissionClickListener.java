/*
 * Forwards a click to DashboardFragment.onDashboardWorkIvWarningPermissionClicked; the debouncing
 * base class drops repeat clicks that arrive in quick succession.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardWorkPermissionClickListener extends DebouncingOnClickListener {
  final DashboardFragment_ViewBinding binding;

  final DashboardFragment fragment;

  DashboardWorkPermissionClickListener(DashboardFragment_ViewBinding binding,
      DashboardFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Whatever view this is attached to, the same fragment method runs.
   */
  @Override
  public void doClick(View p0) {
    fragment.onDashboardWorkIvWarningPermissionClicked();
  }
}
