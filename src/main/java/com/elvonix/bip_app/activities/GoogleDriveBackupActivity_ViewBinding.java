/*
 * Fills GoogleDriveBackupActivity's toolbar, account text and backup list from the inflated layout
 * and gives the account and create-backup buttons debounced click listeners. The two button views
 * are kept so unbind can detach their listeners; unbind also nulls the activity's fields and may
 * run only once, because it clears target and a second call throws.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

/**
 * Binds the activity_google_drive_backup views; the account and backup buttons get debounced
 * click listeners.
 */
public class GoogleDriveBackupActivity_ViewBinding implements Unbinder {
    private GoogleDriveBackupActivity target;

    private View accountView;

    private View backupView;

    public GoogleDriveBackupActivity_ViewBinding(GoogleDriveBackupActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_backup_account, "field 'mTvAccount'", TextView.class);
        target.mRvBackups = Utils.findRequiredViewAsType(source, R.id.rv_backups, "field 'mRvBackups'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_backup_account, "method 'onBtnAccountClicked'");
        accountView = view;
        // Each listener gets this binding and the activity it forwards the click to.
        view.setOnClickListener(new AccountButtonListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_backup_create, "method 'onBtnBackupClicked'");
        backupView = view;
        view.setOnClickListener(new BackupClickListener2(this, target));
    }

    @Override
    public void unbind() {
        GoogleDriveBackupActivity target = this.target;
        // target doubles as the bound flag: it is non-null only between the constructor and the
        // first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvAccount = null;
        target.mRvBackups = null;

        // Removing the listeners drops their references to the activity, which the views would
        // otherwise keep.
        accountView.setOnClickListener(null);
        accountView = null;
        backupView.setOnClickListener(null);
        backupView = null;
    }
}
