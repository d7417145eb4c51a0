/*
 * Generated ButterKnife binding that looks up the activity's title, description and OK button in
 * the source view and routes OK clicks to onBtnOkClicked through AndroidOUpdateOkClickListener.
 * unbind reverses this once by clearing the fields and the click listener; a second call throws.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class AndroidOUpdateActivity_ViewBinding implements Unbinder {
  private AndroidOUpdateActivity target;

  private View btnOkView;

  public AndroidOUpdateActivity_ViewBinding(AndroidOUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.android_o_update_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.android_o_update_description, "field 'mTvDescription'", TextView.class);
    // findRequiredView throws with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.android_o_update_btn_ok, "field 'mBtnOk' and method 'onBtnOkClicked'");
    target.mBtnOk = Utils.castView(view, R.id.android_o_update_btn_ok, "field 'mBtnOk'", Button.class);
    // The button is kept so unbind can detach its listener later.
    btnOkView = view;
    btnOkView.setOnClickListener(new AndroidOUpdateOkClickListener(this, target));
  }

  @Override
  public void unbind() {
    AndroidOUpdateActivity target = this.target;
    // Prevents a second unbind from touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mBtnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
