/*
 * Binds the six views of a selector row to the holder's fields by resource id, and clears them
 * again on unbind. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * throws if the id is absent or the view has a different type, naming the field in the message.
 * unbind works once; a second call throws because target is null by then.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.EllipsizingTextView;

public class WarningSignSelectorRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private WarningSignSelectorRecyclerViewAdapter.ItemViewHolder target;

  public WarningSignSelectorRecyclerViewAdapter$ItemViewHolder_ViewBinding(
      WarningSignSelectorRecyclerViewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mCvContainer = Utils.findRequiredViewAsType(source, R.id.warning_sign_item_container, "field 'mCvContainer'", CardView.class);
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.warning_sign_item_cl, "field 'mClContainer'", ConstraintLayout.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.warning_sign_tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.warning_sign_title, "field 'mTvTitle'", EllipsizingTextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.warning_sign_description, "field 'mTvDescription'", EllipsizingTextView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.warning_sign_iv_selected, "field 'mIvSelected'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    WarningSignSelectorRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail rather than run again.
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them alive.
    target.mCvContainer = null;
    target.mClContainer = null;
    target.mTvOrder = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mIvSelected = null;
  }
}
