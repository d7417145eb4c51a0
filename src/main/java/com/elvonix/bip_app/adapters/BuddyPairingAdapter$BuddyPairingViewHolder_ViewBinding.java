/*
 * Wires a buddy-pairing row by storing four text views and the switch in the holder. It forwards
 * the switch's checked changes through BuddyPairingCheckedListener and the send button's clicks
 * through BuddyPairingClickAction. The switch and button views are kept in fields so unbind can
 * detach those listeners before dropping the holder reference. Unbind may run only once.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BuddyPairingAdapter$BuddyPairingViewHolder_ViewBinding implements Unbinder {
  private BuddyPairingAdapter.BuddyPairingViewHolder target;

  /**
   * Kept only so unbind can remove the checked-change listener.
   */
  private View switchView;

  private View sendButtonView;

  public BuddyPairingAdapter$BuddyPairingViewHolder_ViewBinding(BuddyPairingAdapter.BuddyPairingViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.buddy_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.buddy_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCodeValid = Utils.findRequiredViewAsType(source, R.id.buddy_code_valid, "field 'mTvCodeValid'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.buddy_status, "field 'mTvStatus'", TextView.class);
    // The untyped lookup is used because this one view is both cast into the Switch field and
    // given a listener. The listener is attached through CompoundButton, the parent type of
    // Switch.
    view = Utils.findRequiredView(source, R.id.buddy_switch, "field 'mBuddySwitch' and method 'toggleCodeActivation'");
    target.mBuddySwitch = Utils.castView(view, R.id.buddy_switch, "field 'mBuddySwitch'", Switch.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new BuddyPairingCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.buddy_send_btn, "method 'sendCodeToBuddy'");
    sendButtonView = view;
    view.setOnClickListener(new BuddyPairingClickAction(this, target));
  }

  @Override
  public void unbind() {
    BuddyPairingAdapter.BuddyPairingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvCodeValid = null;
    target.mTvStatus = null;
    target.mBuddySwitch = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
