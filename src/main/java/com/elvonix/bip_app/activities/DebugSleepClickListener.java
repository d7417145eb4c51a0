package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks of DebugActivity's sleep button to btnSleepClicked; rapid repeat clicks are dropped
 * by the base class.
 */
class DebugSleepClickListener extends DebouncingOnClickListener {
  final DebugActivity_ViewBinding binding;
  final DebugActivity activity;

  DebugSleepClickListener(DebugActivity_ViewBinding binding, DebugActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnSleepClicked();
  }
}
