/*
 * Forwards each click to DebugActivity.btnAppStatsClicked. ButterKnife's DebouncingOnClickListener
 * calls doClick and drops clicks that follow the previous one too closely.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebugActivityAppStatsClickListener extends DebouncingOnClickListener{
    final DebugActivity_ViewBinding binding;
    final  DebugActivity activity;

    DebugActivityAppStatsClickListener(DebugActivity_ViewBinding binding, DebugActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view){
        this.activity.btnAppStatsClicked();
    }
}
