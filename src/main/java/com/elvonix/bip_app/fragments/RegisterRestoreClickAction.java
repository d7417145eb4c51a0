/*
 * Debounced click action that calls PageRoboRegister.onBtnRestoreBackupClicked. ButterKnife's base
 * class drops a repeat click that arrives before its posted re-enable runs.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterRestoreClickAction extends DebouncingOnClickListener {
  final PageRoboRegister_ViewBinding binding;
  final PageRoboRegister page;

  RegisterRestoreClickAction(
    final PageRoboRegister_ViewBinding binding,
    final PageRoboRegister page
  ) {
    this.binding = binding;
    this.page = page;
  }

  @Override
  public void doClick(final View view) {
    this.page.onBtnRestoreBackupClicked();
  }
}
