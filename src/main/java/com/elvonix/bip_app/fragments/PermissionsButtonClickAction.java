/*
 * Debounced click action that calls PageRoboRequestPermissions.onButtonClick. ButterKnife's base
 * class drops a click that arrives before its posted re-enable runs, so a fast double tap is
 * handled once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PermissionsButtonClickAction extends DebouncingOnClickListener {
  final PageRoboRequestPermissions_ViewBinding binding;
  final PageRoboRequestPermissions permissions;

  PermissionsButtonClickAction(
    final PageRoboRequestPermissions_ViewBinding binding,
    final PageRoboRequestPermissions permissions
  ) {
    this.binding = binding;
    this.permissions = permissions;
  }

  @Override
  public void doClick(final View view) {
    this.permissions.onButtonClick();
  }
}
