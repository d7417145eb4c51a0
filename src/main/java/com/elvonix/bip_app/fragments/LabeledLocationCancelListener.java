/*
 * Negative-button handler for LabeledLocationsFragment's delete dialog; it only dismisses the
 * dialog and leaves the label untouched.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class LabeledLocationCancelListener implements DialogInterface.OnClickListener {
  final LabeledLocationsFragment fragment;

  LabeledLocationCancelListener(LabeledLocationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
