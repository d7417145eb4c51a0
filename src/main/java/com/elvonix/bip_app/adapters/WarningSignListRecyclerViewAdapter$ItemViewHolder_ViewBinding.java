/*
 * Binds the eight views of a warning-sign list row to ItemViewHolder fields and attaches click
 * listeners to the edit and delete icons. The two clickable views are also kept in fields so that
 * unbind can detach their listeners after clearing the holder's references.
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
import com.elvonix.bip_app.views.TouchableImageView;

public class WarningSignListRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WarningSignListRecyclerViewAdapter.ItemViewHolder target;

  private View editView;

  private View deleteView;

  public WarningSignListRecyclerViewAdapter$ItemViewHolder_ViewBinding(
      final WarningSignListRecyclerViewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.mCvContainer = Utils.findRequiredViewAsType(source, R.id.warning_sign_item_container, "field 'mCvContainer'", CardView.class);
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.warning_sign_item_cl, "field 'mClContainer'", ConstraintLayout.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.warning_sign_tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.warning_sign_title, "field 'mTvTitle'", EllipsizingTextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.warning_sign_description, "field 'mTvDescription'", EllipsizingTextView.class);
    target.mIvReorder = Utils.findRequiredViewAsType(source, R.id.ivReorder, "field 'mIvReorder'", TouchableImageView.class);
    // findRequiredView is used here instead of a typed lookup because the plain view is needed
    // both for the cast into mIvEdit and for setting the listener.
    view = Utils.findRequiredView(source, R.id.warning_sign_iv_edit, "field 'mIvEdit' and method 'onEditClicked'");
    target.mIvEdit = Utils.castView(view, R.id.warning_sign_iv_edit, "field 'mIvEdit'", ImageView.class);
    editView = view;
    // A new listener instance is built for each bound row, holding this binding and its target.
    view.setOnClickListener(new WarningSignListItemEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.warning_sign_iv_delete, "field 'mIvDelete' and method 'onDeleteClicked'");
    target.mIvDelete = Utils.castView(view, R.id.warning_sign_iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new WarningSignListItemDeleteClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningSignListRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvContainer = null;
    target.mClContainer = null;
    target.mTvOrder = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mIvReorder = null;
    target.mIvEdit = null;
    target.mIvDelete = null;

    // Listeners are removed after the fields are nulled; without this the icons would keep
    // listeners that still refer to the old holder.
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
