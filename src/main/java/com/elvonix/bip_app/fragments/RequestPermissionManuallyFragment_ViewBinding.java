/*
 * Binds RequestPermissionManuallyFragment to its layout: it fills the back text, back icon,
 * central icon and explanation text fields in the fragment and wires the OK button to a listener
 * that forwards to it. The binder holds the button only so unbind() can remove its listener.
 * unbind() nulls every field it set and may run only once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class RequestPermissionManuallyFragment_ViewBinding implements Unbinder {
  private RequestPermissionManuallyFragment target;

  private View btnOkView;

  public RequestPermissionManuallyFragment_ViewBinding(
      final RequestPermissionManuallyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both presence and type, throwing with the quoted field name otherwise, so
    // onCreateView can use these four views unconditionally.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_tv_back, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvCentral = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_iv_appstats_permission_dialog, "field 'mIvCentral'", ImageView.class);
    target.mTvExplainPermission = Utils.findRequiredViewAsType(source, R.id.page_explain_permissions_tv_appstats_permission_dialog, "field 'mTvExplainPermission'", TextView.class);
    // The OK button gets no fragment field; clicks reach the fragment through
    // RequestPermissionOkClickListener.
    view = Utils.findRequiredView(source, R.id.request_permission_manually_btnOk, "method 'onBtnOkClicked'");
    btnOkView = view;
    view.setOnClickListener(new RequestPermissionOkClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestPermissionManuallyFragment target = this.target;
    // Guards against a second unbind(), which would otherwise find btnOkView already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvBack = null;
    target.mIvCentral = null;
    target.mTvExplainPermission = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
