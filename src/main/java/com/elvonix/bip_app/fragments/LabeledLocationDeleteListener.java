package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

import com.elvonix.bip_app.model.MLocationLabel;

/**
 * Positive-button handler for the delete dialog; it passes the label captured when the dialog was
 * built to the fragment listener's onLocationSelected.
 */
class LabeledLocationDeleteListener implements DialogInterface.OnClickListener {
  final LabeledLocationsFragment fragment;

  final MLocationLabel label;

  LabeledLocationDeleteListener(LabeledLocationsFragment fragment, MLocationLabel label) {
    this.fragment = fragment;
    this.label = label;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The fragment's listener is read at click time, and when it is null the click does nothing.
    if (fragment.listener != null) {
      fragment.listener.onLocationSelected(label);
    }
  }
}
