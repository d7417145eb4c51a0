/*
 * Click listener for the OK button of RequestPermissionFragment: it passes each accepted click to
 * the fragment's onBtnOkClicked.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BtnOkClickListener extends DebouncingOnClickListener {
  final RequestPermissionFragment_ViewBinding binding;
  final RequestPermissionFragment fragment;

  BtnOkClickListener(RequestPermissionFragment_ViewBinding binding, RequestPermissionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * DebouncingOnClickListener only calls this for clicks it does not drop as rapid repeats, so
   * onBtnOkClicked will not run twice for a double tap.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onBtnOkClicked();
  }
}
