/*
 * A ButterKnife Unbinder for the permission list row. It assigns the icon, title and text views
 * into the holder by id, throwing if any is missing or of another type. unbind nulls them and
 * refuses to run twice.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class RequestPermissionRecyclerViewAdapter$PermissionViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  private RequestPermissionRecyclerViewAdapter.PermissionViewHolder target;

  public RequestPermissionRecyclerViewAdapter$PermissionViewHolder_ViewBinding(RequestPermissionRecyclerViewAdapter.PermissionViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.request_permission_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.request_permission_title, "field 'mTvTitle'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.request_permission_text, "field 'mTvText'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestPermissionRecyclerViewAdapter.PermissionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvText = null;
  }
}
