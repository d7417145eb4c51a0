/*
 * Generated ButterKnife binding that assigns the layout's toolbar to mToolbar, throwing if it is
 * missing or not a Toolbar, and clears it on the first unbind; a second unbind throws.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BuddyPairingActivity_ViewBinding implements Unbinder {
  private BuddyPairingActivity target;

  public BuddyPairingActivity_ViewBinding(BuddyPairingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BuddyPairingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
