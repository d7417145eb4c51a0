/*
 * Connects EditWorkHomeFragment's TextView fields to views in an inflated layout, attaches click
 * listeners to the work-time and home-time views, and undoes all of this in unbind. The
 * constructor looks up each view by id and fails with the quoted description if the view is absent
 * or has the wrong type. The two clickable views are also stored here so unbind can detach their
 * listeners after the fragment's fields are cleared. unbind can succeed only once, and a second
 * call throws.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class EditWorkHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a repeated call.
   */
  private EditWorkHomeFragment target;

  private View workTimeView;

  private View homeTimeView;

  public EditWorkHomeFragment_ViewBinding(final EditWorkHomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing id produces an error
    // that identifies both.
    view = Utils.findRequiredView(source, R.id.edit_work_home_worktime, "field 'mWorkTime' and method 'onWorkHomeWorkTimeClicked'");
    target.mWorkTime = Utils.castView(view, R.id.edit_work_home_worktime, "field 'mWorkTime'", TextView.class);
    workTimeView = view;
    view.setOnClickListener(new EditWorkWorkTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit_work_home_hometime, "field 'mHomeTime' and method 'onWorkHomeHomeTimeClicked'");
    target.mHomeTime = Utils.castView(view, R.id.edit_work_home_hometime, "field 'mHomeTime'", TextView.class);
    homeTimeView = view;
    view.setOnClickListener(new EditWorkHomeHomeTimeClickListener(this, target));
    target.mWorkHomeTextWork = Utils.findRequiredViewAsType(source, R.id.edit_work_home_txt_work, "field 'mWorkHomeTextWork'", TextView.class);
    target.mWorkHomeTextHome = Utils.findRequiredViewAsType(source, R.id.edit_work_home_txt_home, "field 'mWorkHomeTextHome'", TextView.class);
    target.mLocationDetails = Utils.findRequiredViewAsType(source, R.id.edit_work_home_details, "field 'mLocationDetails'", TextView.class);
    target.mLocationTextDate = Utils.findRequiredViewAsType(source, R.id.edit_work_home_txt_date, "field 'mLocationTextDate'", TextView.class);
  }

  @Override
  public void unbind() {
    EditWorkHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkTime = null;
    target.mHomeTime = null;
    target.mWorkHomeTextWork = null;
    target.mWorkHomeTextHome = null;
    target.mLocationDetails = null;
    target.mLocationTextDate = null;

    // Detaching the listeners drops the views' references to this binding and to the fragment.
    workTimeView.setOnClickListener(null);
    workTimeView = null;
    homeTimeView.setOnClickListener(null);
    homeTimeView = null;
  }
}
