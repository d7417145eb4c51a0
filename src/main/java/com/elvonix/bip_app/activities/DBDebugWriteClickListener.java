/*
 * Butter Knife listener that forwards a debounced tap on the write button to
 * DBDebugActivity.btnWriteClicked, so rapid repeat taps count once.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DBDebugWriteClickListener extends DebouncingOnClickListener {

    final DBDebugActivity_ViewBinding binding;
    final DBDebugActivity activity;

    DBDebugWriteClickListener(DBDebugActivity_ViewBinding binding, DBDebugActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View p0) {
        activity.btnWriteClicked();
    }
}
