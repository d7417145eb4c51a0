/*
 * Butter Knife listener that forwards a debounced tap on the second write button to
 * DBDebugActivity.btnWrite2Clicked, so rapid repeat taps count once.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DBDebugWrite2ClickListener extends DebouncingOnClickListener {

    final DBDebugActivity_ViewBinding binding;
    final DBDebugActivity activity;

    DBDebugWrite2ClickListener(DBDebugActivity_ViewBinding binding, DBDebugActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View p0) {
        activity.btnWrite2Clicked();
    }
}
