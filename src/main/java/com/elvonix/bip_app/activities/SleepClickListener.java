/*
 * Forwards a tap on its bound view to TestVersionActivity.btnSleepClicked.
 * DebouncingOnClickListener drops repeated taps that come in quick succession.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SleepClickListener
        extends DebouncingOnClickListener {
    final TestVersionActivity_ViewBinding binding;
    final TestVersionActivity activity;
    SleepClickListener(TestVersionActivity_ViewBinding binding, TestVersionActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.btnSleepClicked();
    }
}
