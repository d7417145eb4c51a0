/*
 * Debounced click action that calls DoctorListFragment.onFabClicked. ButterKnife's base class
 * drops a click that arrives before its posted re-enable runs.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorFabClickAction extends DebouncingOnClickListener {
  final DoctorListFragment_ViewBinding binding;
  final DoctorListFragment fragment;

  DoctorFabClickAction(final DoctorListFragment_ViewBinding binding, final DoctorListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    this.fragment.onFabClicked();
  }
}
