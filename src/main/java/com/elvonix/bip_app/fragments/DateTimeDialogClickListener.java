/*
 * Dialog button handler that replays a tap on the fragment's mTvDateTime view, which runs whatever
 * click listener that view has, and then dismisses the dialog.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class DateTimeDialogClickListener implements DialogInterface.OnClickListener {
  final MoodSelectionFragment fragment;

  DateTimeDialogClickListener(final MoodSelectionFragment in_fragment) {
    this.fragment = in_fragment;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    this.fragment.mTvDateTime.callOnClick();
    dialog.dismiss();
  }
}
