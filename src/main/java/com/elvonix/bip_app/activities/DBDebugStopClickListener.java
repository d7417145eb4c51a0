/*
 * Debounced click handler that forwards a click to DBDebugActivity.btnStopClicked; the ButterKnife
 * base class ignores repeat clicks until its posted re-enable runs.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DBDebugStopClickListener extends DebouncingOnClickListener {
  final DBDebugActivity_ViewBinding binding;
  final DBDebugActivity activity;

  DBDebugStopClickListener(DBDebugActivity_ViewBinding binding, DBDebugActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnStopClicked();
  }
}
