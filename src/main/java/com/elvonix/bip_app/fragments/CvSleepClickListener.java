package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to the fragment's onCvSleepClicked. The binding is stored but
 * not read.
 */
class CvSleepClickListener extends b_2 {
  final DashboardFragment_ViewBinding binding;
  final DashboardFragment fragment;

  CvSleepClickListener(DashboardFragment_ViewBinding dashboardFragment_ViewBinding, DashboardFragment dashboardFragment) {
    this.binding = dashboardFragment_ViewBinding;
    this.fragment = dashboardFragment;
  }

  @Override
  public void a(View view) {
    this.fragment.onCvSleepClicked();
  }
}
