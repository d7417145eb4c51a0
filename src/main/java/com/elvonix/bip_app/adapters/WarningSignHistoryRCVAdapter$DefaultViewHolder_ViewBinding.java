/*
 * Binds the title and description text views of the history adapter's empty-list holder to ids in
 * its item layout, and nulls them again on unbind.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class WarningSignHistoryRCVAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private WarningSignHistoryRCVAdapter.DefaultViewHolder target;

  public WarningSignHistoryRCVAdapter$DefaultViewHolder_ViewBinding(
      WarningSignHistoryRCVAdapter.DefaultViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated view or is not a TextView, so the
    // default row layout must carry both ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.warning_sign_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.warning_sign_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningSignHistoryRCVAdapter.DefaultViewHolder target = this.target;
    // Unbinding works only once: target is nulled below, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescription = null;
  }
}
