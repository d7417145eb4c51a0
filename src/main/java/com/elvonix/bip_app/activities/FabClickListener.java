/*
 * Passes a tap on its bound view to MainActivity.onFabClicked. DebouncingOnClickListener drops
 * quick repeat taps before doClick runs.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FabClickListener
        extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;
    FabClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFabClicked();
    }
}
