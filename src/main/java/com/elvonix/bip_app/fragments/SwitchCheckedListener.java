/*
 * Passes every checked-state change of a compound button to the social activity detail fragment as
 * its new boolean state; the button itself is not passed on and no debouncing applies.
 */
package com.elvonix.bip_app.fragments;

import android.widget.CompoundButton;

class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final DetailSocialActivityOffFragment_ViewBinding binding;

  final DetailSocialActivityOffFragment fragment;

  SwitchCheckedListener(final DetailSocialActivityOffFragment_ViewBinding binding,
      DetailSocialActivityOffFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
    fragment.onSwitchEnableCheckedChanged(checked);
  }
}
