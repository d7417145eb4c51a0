/*
 * Binds a WarningSignSelectionFragment to its inflated layout: the constructor finds each required
 * view by id, stores it in the fragment's fields and attaches click listeners for the select
 * button and the info icon, which forward to the fragment. The fragment keeps the Unbinder that
 * ButterKnife.bind returns and calls unbind in onDestroyView, after which its view fields are null
 * and both click listeners are removed. unbind may run only once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvonix.bip_app.R;

public class WarningSignSelectionFragment_ViewBinding implements Unbinder {
  private WarningSignSelectionFragment target;

  private View btnSelectView;

  private View ivInfoView;

  public WarningSignSelectionFragment_ViewBinding(final WarningSignSelectionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a mismatched layout fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.warning_signs_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.warning_sign_select_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.warning_signs_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mContainerTitle = Utils.findRequiredViewAsType(source, R.id.warning_sign_container_title, "field 'mContainerTitle'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.warning_sign_container, "field 'mContainer'", ConstraintLayout.class);
    target.mContainerBtnSelect = Utils.findRequiredViewAsType(source, R.id.warning_sign_container_btn_select, "field 'mContainerBtnSelect'", FrameLayout.class);
    // Looked up once as a plain View so the same reference fills the typed field and is kept for
    // removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.warning_sign_btnSelect, "field 'mBtnSelect' and method 'onBtnSelectClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.warning_sign_btnSelect, "field 'mBtnSelect'", Button.class);
    btnSelectView = view;
    view.setOnClickListener(new WarningSignSelectClickListener(this, target));
    // The info icon has no field in the fragment; only its click handler is bound, so ivInfoView
    // is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.warning_sign_iv_info, "method 'onIvInfoClicked'");
    ivInfoView = view;
    view.setOnClickListener(new WarningSignInfoClickListener(this, target));
  }

  @Override
  public void unbind() {
    WarningSignSelectionFragment target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTabLayout = null;
    target.mContainerTitle = null;
    target.mContainer = null;
    target.mContainerBtnSelect = null;
    target.mBtnSelect = null;

    // Clearing the listeners removes the references from the views, which may outlive this
    // binding, back to it and to the fragment.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
  }
}
