/*
 * Forwards a tap on its bound view to TestVersionActivity.btnLocationsClicked.
 * DebouncingOnClickListener filters out rapid repeat taps before doClick is reached.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationsClickListener
        extends DebouncingOnClickListener {
    final TestVersionActivity_ViewBinding binding;
    final TestVersionActivity activity;
    LocationsClickListener(TestVersionActivity_ViewBinding binding, TestVersionActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.btnLocationsClicked();
    }
}
