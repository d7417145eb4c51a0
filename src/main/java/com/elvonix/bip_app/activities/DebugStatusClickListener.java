/*
 * Butter Knife debounced click listener that passes a status-button click on to DebugActivity; the
 * stored binding is never read by doClick.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebugStatusClickListener extends DebouncingOnClickListener {
  final DebugActivity_ViewBinding binding;
  final DebugActivity activity;

  DebugStatusClickListener(DebugActivity_ViewBinding binding, DebugActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks that the debouncing base class lets through, which ignores rapid
    // repeats.
    activity.btnStatusClicked();
  }
}
