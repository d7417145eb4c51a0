/*
 * Connects HideOnScrollListener's hide and show callbacks to LabeledLocationsFragment, which
 * animates its add button out of view or back into place.
 */
package com.elvonix.bip_app.fragments;

import com.elvonix.bip_app.adapters.HideOnScrollListener;

class LabeledLocationsScrollListener extends HideOnScrollListener {
  final LabeledLocationsFragment fragment;

  LabeledLocationsScrollListener(LabeledLocationsFragment fragment) {
    this.fragment = fragment;
  }

  private void hideFab() {
    fragment.hideFab();
  }

  private void showFab() {
    fragment.showFab();
  }

  @Override
  public void onHide() {
    hideFab();
  }

  @Override
  public void onShow() {
    showFab();
  }
}
