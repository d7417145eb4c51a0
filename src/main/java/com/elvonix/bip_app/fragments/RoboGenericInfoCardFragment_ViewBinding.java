/*
 * Binds RoboGenericInfoCardFragment to its layout. The title is only stored in the fragment; the
 * Next button and the "more" text are both stored and given click listeners that forward to
 * onClickBtnNext and onClickMore. The binder keeps those two views so unbind() can remove their
 * listeners and null the fragment's fields. A second unbind() throws.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class RoboGenericInfoCardFragment_ViewBinding implements Unbinder {
  private RoboGenericInfoCardFragment target;

  private View btnNextView;

  private View tvMoreView;

  public RoboGenericInfoCardFragment_ViewBinding(final RoboGenericInfoCardFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_robo_generic_info_card_title, "field 'mTvTitle'", TextView.class);
    // The same view is both assigned to a field and clicked, so it is looked up once and then
    // type-checked with castView.
    view = Utils.findRequiredView(source, R.id.btn_robo_generic_info_card, "field 'mBtnNext' and method 'onClickBtnNext'");
    target.mBtnNext = Utils.castView(view, R.id.btn_robo_generic_info_card, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new RoboInfoNextClickListener(this,target));
    // Reusing the local view variable is fine because the Next button has already been saved in
    // btnNextView.
    view = Utils.findRequiredView(source, R.id.tv_robo_generic_info_card_more, "field 'mTvMore' and method 'onClickMore'");
    target.mTvMore = Utils.castView(view, R.id.tv_robo_generic_info_card_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new RoboInfoMoreClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RoboGenericInfoCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnNext = null;
    target.mTvMore = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
