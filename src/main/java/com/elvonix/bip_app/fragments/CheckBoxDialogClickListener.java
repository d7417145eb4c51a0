/*
 * Dialog button handler that reads a checkbox when the button is pressed. Only when the box is
 * ticked does it store false for the warning-sign explanation preference in UserPreferences; an
 * unticked box leaves the stored value as it was.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.elvonix.bip_app.util.UserPreferences;

class CheckBoxDialogClickListener implements DialogInterface.OnClickListener {
  final WarningSignSelectionFragment fragment;
  final CheckBox checkBox;
  final Context context;

  CheckBoxDialogClickListener(final WarningSignSelectionFragment in_fragment,
                              final CheckBox in_checkBox, final Context in_context) {
    this.fragment = in_fragment;
    this.checkBox = in_checkBox;
    this.context = in_context;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {

    // The box is read at click time, so any toggle the user makes before pressing the button
    // counts.
    if (this.checkBox.isChecked()) {
      UserPreferences.setWarningSignExplanationShown(this.context, false);
    }
  }
}
