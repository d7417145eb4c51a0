/*
 * Binds the five views of a warning-sign history row to the WarningSignViewHolder fields, and
 * clears them on unbind so the holder no longer references them.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.EllipsizingTextView;

public class WarningSignHistoryRCVAdapter$WarningSignViewHolder_ViewBinding implements Unbinder {
  private WarningSignHistoryRCVAdapter.WarningSignViewHolder target;

  public WarningSignHistoryRCVAdapter$WarningSignViewHolder_ViewBinding(
      WarningSignHistoryRCVAdapter.WarningSignViewHolder target, View source) {
    this.target = target;

    // Title and description must be EllipsizingTextView instances in the row layout; a missing id
    // or a wrong type makes the lookup throw when the holder is built.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.warning_sign_title, "field 'mTvTitle'", EllipsizingTextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.warning_sign_description, "field 'mTvDescription'", EllipsizingTextView.class);
    // mTvDate later receives the formatted detection timestamp in the adapter's onBindViewHolder.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.warning_sign_tv_date, "field 'mTvDate'", TextView.class);
    target.mIvWarningSign = Utils.findRequiredViewAsType(source, R.id.warning_sign_iv_warning_sign, "field 'mIvWarningSign'", ImageView.class);
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.warning_sign_item_cl, "field 'mClContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningSignHistoryRCVAdapter.WarningSignViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mTvDate = null;
    target.mIvWarningSign = null;
    target.mClContainer = null;
  }
}
