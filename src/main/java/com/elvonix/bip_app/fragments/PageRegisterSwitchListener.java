/*
 * Calls the register page's onSwitchAlreadyRegisteredClick on every checked-state change, in both
 * directions. The new isChecked value is not passed on, so the handler gets no switch state from
 * here.
 */
package com.elvonix.bip_app.fragments;

import android.widget.CompoundButton;

class PageRegisterSwitchListener
        implements CompoundButton.OnCheckedChangeListener {
    final PageRoboRegister_ViewBinding binding;
    final PageRoboRegister register;

    PageRegisterSwitchListener(PageRoboRegister_ViewBinding binding, PageRoboRegister register) {
        this.binding = binding;
        this.register = register;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.register.onSwitchAlreadyRegisteredClick();
    }
}
