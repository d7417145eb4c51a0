/*
 * Butter Knife click listener whose taps, collapsed by DebouncingOnClickListener so rapid repeats
 * count once, call AndroidOUpdateActivity.onBtnOkClicked.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AndroidOUpdateOkClickListener extends DebouncingOnClickListener {

    final AndroidOUpdateActivity_ViewBinding binding;
    final AndroidOUpdateActivity activity;

    @Override
    public void doClick(View p0) {
        activity.onBtnOkClicked();
    }

    AndroidOUpdateOkClickListener(AndroidOUpdateActivity_ViewBinding binding, AndroidOUpdateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
