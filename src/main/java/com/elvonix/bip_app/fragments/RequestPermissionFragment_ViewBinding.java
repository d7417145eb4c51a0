/*
 * Binds RequestPermissionFragment to its inflated layout. It assigns the permission list and the
 * switch directly into the fragment's fields and wires the OK button to a listener that forwards
 * to the fragment. Only the button is kept by the binder, so that unbind() can detach its
 * listener; unbind() may run once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class RequestPermissionFragment_ViewBinding implements Unbinder {
  private RequestPermissionFragment target;

  private View btnOkView;

  public RequestPermissionFragment_ViewBinding(final RequestPermissionFragment target,
      View source) {
    this.target = target;

    View view;
    // Both field lookups throw if the id is missing or the view has a different type, so the
    // fragment can use these fields without null checks once binding succeeds.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.request_permission_rv_permissions, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwitchNeverAskAgain = Utils.findRequiredViewAsType(source, R.id.request_permission_switch, "field 'mSwitchNeverAskAgain'", Switch.class);
    view = Utils.findRequiredView(source, R.id.request_permission_btnOk, "method 'onBtnOkClicked'");
    btnOkView = view;
    view.setOnClickListener(new BtnOkClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestPermissionFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwitchNeverAskAgain = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
