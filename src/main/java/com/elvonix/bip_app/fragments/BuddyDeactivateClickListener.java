/*
 * Dialog button listener that asks BuddyListFragment to revoke the pairing it was built with,
 * passing false as the second argument; the dialog and the pressed button are not examined.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

import com.elvonix.bip_app.model.MBuddyPairing;

class BuddyDeactivateClickListener implements DialogInterface.OnClickListener {
  final BuddyListFragment fragment;
  final MBuddyPairing pairing;

  BuddyDeactivateClickListener(final BuddyListFragment fragment, final MBuddyPairing pairing) {
    this.fragment = fragment;
    this.pairing = pairing;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    this.fragment.revokePairing(this.pairing, false);
  }
}
