/*
 * Dialog button listener that calls DashboardFragment.requestLocation with true; the dialog and
 * the pressed button are not examined.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class DashboardPermissionDialogClick implements DialogInterface.OnClickListener {
  final DashboardFragment fragment;

  DashboardPermissionDialogClick(final DashboardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    this.fragment.requestLocation(true);
  }
}
