/*
 * Debounced click handler that forwards a click to DashboardFragment.onCvSleepClicked.
 * DebouncingOnClickListener drops rapid repeat clicks, and the binding is kept next to the
 * fragment.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CvSleepClickListener extends DebouncingOnClickListener {
  final DashboardFragment_ViewBinding binding;
  final DashboardFragment fragment;

  CvSleepClickListener(DashboardFragment_ViewBinding dashboardFragment_ViewBinding, DashboardFragment dashboardFragment) {
    this.binding = dashboardFragment_ViewBinding;
    this.fragment = dashboardFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onCvSleepClicked();
  }
}
