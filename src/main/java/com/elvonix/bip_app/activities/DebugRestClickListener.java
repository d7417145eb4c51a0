package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks of DebugActivity's rest button to btnRestClicked; rapid repeat clicks are dropped
 * by the base class.
 */
class DebugRestClickListener extends DebouncingOnClickListener {
  final DebugActivity_ViewBinding binding;
  final DebugActivity activity;

  DebugRestClickListener(DebugActivity_ViewBinding binding, DebugActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnRestClicked();
  }
}
