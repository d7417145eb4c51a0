/*
 * Checked-change listener that calls PageRoboRegister.onSwitchAlreadyRegisteredClick each time the
 * switch changes, on or off. It does not debounce, and the new checked state is not passed on.
 */
package com.elvonix.bip_app.fragments;

import android.widget.CompoundButton;

class RegisterSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
  final PageRoboRegister_ViewBinding binding;
  final PageRoboRegister page;

  RegisterSwitchCheckListener(
    final PageRoboRegister_ViewBinding binding,
    final PageRoboRegister page
  ) {
    this.binding = binding;
    this.page = page;
  }

  @Override
  public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    this.page.onSwitchAlreadyRegisteredClick();
  }
}
