package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the bound backup button's click to DebugActivity.btnBackupClicked.
 */
class BackupClickListener extends b_2 {
  final DebugActivity_ViewBinding binding;

  final DebugActivity activity;

  BackupClickListener(DebugActivity_ViewBinding viewBinding, DebugActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    this.activity.btnBackupClicked();
  }
}
