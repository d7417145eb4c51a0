/*
 * Sends HideOnScrollListener's onHide to WarningSignPage.hideFab and onShow to
 * WarningSignPage.showFab, each through a private helper.
 */
package com.elvonix.bip_app.fragments;

import com.elvonix.bip_app.adapters.HideOnScrollListener;

class WarningSignScrollListener extends HideOnScrollListener {
  final WarningSignPage page;

  WarningSignScrollListener(WarningSignPage page) {
    this.page = page;
  }

  private void dismissWarning() {
    page.hideFab();
  }

  private void showWarning() {
    page.showFab();
  }

  @Override
  public void onHide() {
    dismissWarning();
  }

  @Override
  public void onShow() {
    showWarning();
  }
}
