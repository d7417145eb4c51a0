/*
 * Debounced click handler that forwards a click to DBDebugActivity.btnClearClicked; the
 * ButterKnife base class ignores repeat clicks until its posted re-enable runs.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DBDebugClearClickListener extends DebouncingOnClickListener {
  final DBDebugActivity_ViewBinding binding;
  final DBDebugActivity activity;

  DBDebugClearClickListener(DBDebugActivity_ViewBinding binding, DBDebugActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnClearClicked();
  }
}
