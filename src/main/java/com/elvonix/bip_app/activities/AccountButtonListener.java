/*
 * Click listener that hands each click on the bound account button to the activity's
 * onBtnAccountClicked. It goes through ButterKnife's debouncing base class, which filters rapid
 * repeated clicks.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountButtonListener extends DebouncingOnClickListener {
    final GoogleDriveBackupActivity_ViewBinding binding;
    final GoogleDriveBackupActivity target;

    AccountButtonListener(GoogleDriveBackupActivity_ViewBinding googleDriveBackupActivity_ViewBinding, GoogleDriveBackupActivity googleDriveBackupActivity) {
        this.binding = googleDriveBackupActivity_ViewBinding;
        this.target = googleDriveBackupActivity;
    }

    @Override
    public void doClick(View p0) {
        this.target.onBtnAccountClicked();
    }
}
