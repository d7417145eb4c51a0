/*
 * Connects EditSleepFragment's fields to its layout and clears them again. The bed time and
 * wake-up time views get debounced click listeners that call the matching picker method, while the
 * four other text views are only looked up and cast. unbind nulls every field and removes both
 * listeners, and calling it twice throws IllegalStateException.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class EditSleepFragment_ViewBinding implements Unbinder {
  private EditSleepFragment target;

  /**
   * Held so unbind can detach the listeners after the fragment's fields are already null.
   */
  private View bedTimeView;

  private View upTimeView;

  public EditSleepFragment_ViewBinding(final EditSleepFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and this description names the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.edit_sleep_bedtime, "field 'mSleepBedTime' and method 'onSleepBedTimeClicked'");
    target.mSleepBedTime = Utils.castView(view, R.id.edit_sleep_bedtime, "field 'mSleepBedTime'", TextView.class);
    bedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSleepBedTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sleep_uptime, "field 'mSleepUpTime' and method 'onSleepUpTimeClicked'");
    target.mSleepUpTime = Utils.castView(view, R.id.edit_sleep_uptime, "field 'mSleepUpTime'", TextView.class);
    upTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSleepUpTimeClicked();
      }
    });
    target.mSleepWakeupText = Utils.findRequiredViewAsType(source, R.id.edit_sleep_txt_wakeup_time, "field 'mSleepWakeupText'", TextView.class);
    target.mSleepBedText = Utils.findRequiredViewAsType(source, R.id.edit_sleep_txt_bed_time, "field 'mSleepBedText'", TextView.class);
    target.mSleepDetails = Utils.findRequiredViewAsType(source, R.id.edit_sleep_details, "field 'mSleepDetails'", TextView.class);
    target.mSleepTextDate = Utils.findRequiredViewAsType(source, R.id.edit_sleep_txt_date, "field 'mSleepTextDate'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSleepFragment target = this.target;
    // Clearing target first marks the binding as undone, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSleepBedTime = null;
    target.mSleepUpTime = null;
    target.mSleepWakeupText = null;
    target.mSleepBedText = null;
    target.mSleepDetails = null;
    target.mSleepTextDate = null;

    bedTimeView.setOnClickListener(null);
    bedTimeView = null;
    upTimeView.setOnClickListener(null);
    upTimeView = null;
  }
}
