/*
 * Connects the off fragment's mSwitchEnable to the fragment_social_activity_off_switch_enable
 * view. It attaches a SwitchCheckedListener, built from this binding and the fragment, as the
 * switch's checked-change listener. unbind clears the field, removes that listener and drops both
 * references, so the switch stops reporting changes; calling unbind again throws
 * IllegalStateException.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DetailSocialActivityOffFragment_ViewBinding implements Unbinder {
   private DetailSocialActivityOffFragment target;
   /**
    * Kept separately from the fragment field so unbind can still reach the switch after nulling
    * mSwitchEnable.
    */
   private View switchEnableView;

   public DetailSocialActivityOffFragment_ViewBinding(DetailSocialActivityOffFragment target, View source) {
      this.target = target;
      View view = Utils.findRequiredView(source, R.id.fragment_social_activity_off_switch_enable, "field \'mSwitchEnable\' and method \'onSwitchEnableCheckedChanged\'");
      target.mSwitchEnable = Utils.castView(view, R.id.fragment_social_activity_off_switch_enable, "field 'mSwitchEnable'", Switch.class);
      this.switchEnableView = view;
      ((CompoundButton)this.switchEnableView).setOnCheckedChangeListener(new SwitchCheckedListener(this, target));
   }

   @Override
   public void unbind() {
      DetailSocialActivityOffFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mSwitchEnable = null;
         ((CompoundButton)this.switchEnableView).setOnCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener)null);
         this.switchEnableView = null;
      }
   }
}
