/*
 * Checked-change listener for the never-ask-again switch that calls the fragment's handler on
 * every toggle, whether the switch turned on or off.
 */
package com.elvonix.bip_app.fragments;

import android.widget.CompoundButton;

class RequestHighAccuracyNeverAskListener implements CompoundButton.OnCheckedChangeListener {

    final RequestHighAccuracyLocationFragment_ViewBinding binding;
    final RequestHighAccuracyLocationFragment fragment;

    RequestHighAccuracyNeverAskListener(RequestHighAccuracyLocationFragment_ViewBinding binding, RequestHighAccuracyLocationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The handler receives no isChecked value, so it must read the switch state itself if it
        // needs it.
        fragment.onSwitchNeverAskAgainClicked();
    }
}
