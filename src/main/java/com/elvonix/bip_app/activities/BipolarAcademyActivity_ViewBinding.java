/*
 * Generated ButterKnife binding that assigns the academy toolbar to mToolbar and clears it on the
 * first unbind; a second unbind throws IllegalStateException.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BipolarAcademyActivity_ViewBinding implements Unbinder {
  private BipolarAcademyActivity target;

  public BipolarAcademyActivity_ViewBinding(BipolarAcademyActivity target, View source) {
    this.target = target;

    // Throws if bipolar_academy_toolbar is missing or is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.bipolar_academy_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BipolarAcademyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
