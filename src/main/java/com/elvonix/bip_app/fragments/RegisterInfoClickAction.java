/*
 * Debounced click action that calls PageRoboRegister.onBtnInfoClicked. ButterKnife's base class
 * drops a repeat click that arrives before its posted re-enable runs.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterInfoClickAction extends DebouncingOnClickListener {
  final PageRoboRegister_ViewBinding binding;
  final PageRoboRegister page;

  RegisterInfoClickAction(final PageRoboRegister_ViewBinding binding, final PageRoboRegister page) {
    this.binding = binding;
    this.page = page;
  }

  @Override
  public void doClick(final View view) {
    this.page.onBtnInfoClicked();
  }
}
