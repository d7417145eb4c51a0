/*
 * Dialog button listener that reloads BuddyListFragment's pairings, whichever dialog or button
 * sends the click.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

class BuddyListRefreshDialogClick implements DialogInterface.OnClickListener {
  final BuddyListFragment fragment;

  BuddyListRefreshDialogClick(final BuddyListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    this.fragment.loadPairings();
  }
}
