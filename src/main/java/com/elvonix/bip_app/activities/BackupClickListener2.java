/*
 * Debounced click handler that forwards each accepted click to the activity's onBtnBackupClicked;
 * DebouncingOnClickListener decides which rapid repeat clicks reach doClick.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackupClickListener2 extends DebouncingOnClickListener {
    final GoogleDriveBackupActivity_ViewBinding binding;
    final GoogleDriveBackupActivity activity;

    BackupClickListener2(GoogleDriveBackupActivity_ViewBinding binding, GoogleDriveBackupActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnBackupClicked();
    }
}
