package com.elvonix.bip_app.fragments;

import android.widget.CompoundButton;

class PageRegisterSwitchListener
        implements CompoundButton.OnCheckedChangeListener {
    final PageRegister_ViewBinding binding;
    final PageRegister register;

    PageRegisterSwitchListener(PageRegister_ViewBinding binding, PageRegister register) {
        this.binding = binding;
        this.register = register;
    }

    /**
     * Runs the same handler on every toggle, whether checking or unchecking. isChecked is not
     * passed along.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.register.onSwitchAlreadyRegisteredClick();
    }
}
