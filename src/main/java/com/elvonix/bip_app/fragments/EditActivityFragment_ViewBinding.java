/*
 * Connects EditActivityFragment's fields to the inflated layout and clears them again. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * fragment. The four duration fields also get a click listener that calls the matching picker
 * method. unbind reverses this: it drops the fragment reference, nulls every field and removes the
 * listeners, and a second call throws IllegalStateException.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class EditActivityFragment_ViewBinding implements Unbinder {
  private EditActivityFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields have already been nulled.
   */
  private View walkingTimeView;

  private View cyclingTimeView;

  private View runningTimeView;

  private View sportsTimeView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from the layout, and
   * the description string names the field and method in that error.
   */
  public EditActivityFragment_ViewBinding(final EditActivityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_activity_walking, "field 'mWalkingTime' and method 'onActivityWalkingClicked'");
    target.mWalkingTime = Utils.castView(view, R.id.edit_activity_walking, "field 'mWalkingTime'", EditText.class);
    walkingTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivityWalkingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_activity_cycling, "field 'mCyclingTime' and method 'onActivityCyclingClicked'");
    target.mCyclingTime = Utils.castView(view, R.id.edit_activity_cycling, "field 'mCyclingTime'", EditText.class);
    cyclingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivityCyclingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_activity_running, "field 'mRunningTime' and method 'onActivityRunningClicked'");
    target.mRunningTime = Utils.castView(view, R.id.edit_activity_running, "field 'mRunningTime'", EditText.class);
    runningTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivityRunningClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_activity_sports, "field 'mSportsTime' and method 'onActivitySportsClicked'");
    target.mSportsTime = Utils.castView(view, R.id.edit_activity_sports, "field 'mSportsTime'", EditText.class);
    sportsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivitySportsClicked();
      }
    });
    // The label, date and details views take no clicks, so they are looked up and cast in one step
    // and need no stored reference.
    target.mActivityTextWalking = Utils.findRequiredViewAsType(source, R.id.edit_activity_txt_walking, "field 'mActivityTextWalking'", TextView.class);
    target.mActivityTextCycling = Utils.findRequiredViewAsType(source, R.id.edit_activity_txt_cycling, "field 'mActivityTextCycling'", TextView.class);
    target.mActivityTextRunning = Utils.findRequiredViewAsType(source, R.id.edit_activity_txt_running, "field 'mActivityTextRunning'", TextView.class);
    target.mActivityTextSports = Utils.findRequiredViewAsType(source, R.id.edit_activity_txt_sports, "field 'mActivityTextSports'", TextView.class);
    target.mActivityTextDate = Utils.findRequiredViewAsType(source, R.id.edit_activity_txt_date, "field 'mActivityTextDate'", TextView.class);
    target.mActivityDetails = Utils.findRequiredViewAsType(source, R.id.edit_activity_details, "field 'mActivityDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    EditActivityFragment target = this.target;
    // target doubles as the bound flag. It is cleared before anything else, so a repeated unbind
    // fails fast instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalkingTime = null;
    target.mCyclingTime = null;
    target.mRunningTime = null;
    target.mSportsTime = null;
    target.mActivityTextWalking = null;
    target.mActivityTextCycling = null;
    target.mActivityTextRunning = null;
    target.mActivityTextSports = null;
    target.mActivityTextDate = null;
    target.mActivityDetails = null;

    walkingTimeView.setOnClickListener(null);
    walkingTimeView = null;
    cyclingTimeView.setOnClickListener(null);
    cyclingTimeView = null;
    runningTimeView.setOnClickListener(null);
    runningTimeView = null;
    sportsTimeView.setOnClickListener(null);
    sportsTimeView = null;
  }
}
