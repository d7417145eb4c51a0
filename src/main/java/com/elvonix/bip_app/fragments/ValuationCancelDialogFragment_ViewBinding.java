/*
 * Binds a ValuationCancelDialogFragment to its inflated view by filling the icon, text and two
 * button fields and attaching click listeners to both buttons. Every lookup is required, so a
 * missing id or a view of the wrong type fails at bind time.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class ValuationCancelDialogFragment_ViewBinding implements Unbinder {
  private ValuationCancelDialogFragment target;

  private View btnLeftView;
  private View btnRightView;

  public ValuationCancelDialogFragment_ViewBinding(final ValuationCancelDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // The button is first found as a plain View because that one view is both cast into mBtnLeft
    // and given a listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onBtnLeftClicked'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new ValuationCancelLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onBtnRightClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new ValuationCancelRightClickListener(this, target));
  }

  public void unbind() {
  }
}
