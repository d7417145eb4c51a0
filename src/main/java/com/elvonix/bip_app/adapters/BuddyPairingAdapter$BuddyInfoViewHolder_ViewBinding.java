/*
 * Looks up the info row's three text views by resource id and stores them in the holder's fields,
 * and clears them again on unbind. findRequiredViewAsType fails if a view is missing or has
 * another type, so the layout must contain all three ids as TextViews.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BuddyPairingAdapter$BuddyInfoViewHolder_ViewBinding implements Unbinder {
  private BuddyPairingAdapter.BuddyInfoViewHolder target;

  public BuddyPairingAdapter$BuddyInfoViewHolder_ViewBinding(BuddyPairingAdapter.BuddyInfoViewHolder target,
      View source) {
    this.target = target;

    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.buddy_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.mTvInfoText = Utils.findRequiredViewAsType(source, R.id.buddy_info_text, "field 'mTvInfoText'", TextView.class);
    target.mTvInfoText2 = Utils.findRequiredViewAsType(source, R.id.buddy_info_text2, "field 'mTvInfoText2'", TextView.class);
  }

  @Override
  public void unbind() {
    BuddyPairingAdapter.BuddyInfoViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfoTitle = null;
    target.mTvInfoText = null;
    target.mTvInfoText2 = null;
  }
}
