/*
 * Finds DebugActivity's output text view and attaches a click listener to each of its eight
 * buttons, storing each button so that unbind can detach it. Only mTvDebug is assigned into the
 * activity; the buttons get no activity fields. unbind clears that field and every listener, and a
 * second call throws.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  private View locationButton;
  private View activityButton;
  private View appStatsButton;
  private View labelsButton;
  private View statusButton;
  private View restButton;
  private View sleepButton;
  private View backupButton;

  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    // Throws at bind time with this description if textView2 is missing or is not a TextView.
    target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTvDebug'", TextView.class);
    View view;
    // The description names only a method, because no activity field receives this button.
    view = Utils.findRequiredView(source, R.id.btnLocation, "method 'btnLocationClicked'");
    locationButton = view;
    view.setOnClickListener(new DebugLocationClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnActivity, "method 'btnActivityClicked'");
    activityButton = view;
    view.setOnClickListener(new DebugActivityClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnAppStats, "method 'btnAppStatsClicked'");
    appStatsButton = view;
    view.setOnClickListener(new DebugActivityAppStatsClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnLabels, "method 'btnLabelsClicked'");
    labelsButton = view;
    view.setOnClickListener(new DebugLabelsClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnStatus, "method 'btnStatusClicked'");
    statusButton = view;
    view.setOnClickListener(new DebugStatusClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnRest, "method 'btnRestClicked'");
    restButton = view;
    view.setOnClickListener(new DebugRestClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnSleep, "method 'btnSleepClicked'");
    sleepButton = view;
    view.setOnClickListener(new DebugSleepClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnBackup, "method 'btnBackupClicked'");
    backupButton = view;
    // The backup button gets its listener the same way as the others; its view is kept for unbind.
    view.setOnClickListener(new BackupClickListener(this, target));
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // The target is nulled before the views are released, so this guard catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDebug = null;

    // Each listener is removed before the stored view reference is dropped.
    locationButton.setOnClickListener(null);
    locationButton = null;
    activityButton.setOnClickListener(null);
    activityButton = null;
    appStatsButton.setOnClickListener(null);
    appStatsButton = null;
    labelsButton.setOnClickListener(null);
    labelsButton = null;
    statusButton.setOnClickListener(null);
    statusButton = null;
    restButton.setOnClickListener(null);
    restButton = null;
    sleepButton.setOnClickListener(null);
    sleepButton = null;
    backupButton.setOnClickListener(null);
    backupButton = null;
  }
}
