/*
 * Forwards each click that passes ButterKnife's debouncing to the debug activity's
 * btnBackupClicked. The binding reference is stored, but the click path uses only the activity.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackupClickListener extends DebouncingOnClickListener {
  final DebugActivity_ViewBinding binding;

  final DebugActivity activity;

  BackupClickListener(DebugActivity_ViewBinding viewBinding, DebugActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.btnBackupClicked();
  }
}
