/*
 * Dialog button handler that only dismisses the dialog it belongs to, whichever button was
 * pressed.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
  final MoodSelectionFragment fragment;

  DismissDialogClickListener(final MoodSelectionFragment in_fragment) {
    this.fragment = in_fragment;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    dialog.dismiss();
  }
}
