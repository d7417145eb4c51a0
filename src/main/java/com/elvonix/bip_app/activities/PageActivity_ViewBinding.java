/*
 * Connects the six view fields of PageActivity to views in its layout when ButterKnife binds the
 * activity, and releases them again on unbind.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.LockableViewPager;
import com.elvonix.bip_app.views.PageButton;

/**
 * Binds the views of {@link PageActivity}.
 */
public class PageActivity_ViewBinding implements Unbinder {
    private PageActivity activity;

    /**
     * Each view is looked up by id and cast to its field's type; findRequiredViewAsType throws,
     * naming the quoted field, when the view is missing or of another type.
     */
    public PageActivity_ViewBinding(PageActivity activity, View view) {
        this.activity = activity;
        activity.mRootview = Utils.findRequiredViewAsType(view, R.id.page_activity_root, "field 'mRootview'", RelativeLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.page_activity_viewPager, "field 'mViewPager'", LockableViewPager.class);
        activity.mProgressIndicatorHelper = Utils.findRequiredViewAsType(view, R.id.page_activity_progressIndicatorHolder, "field 'mProgressIndicatorHelper'", FrameLayout.class);
        activity.mLeftButton = Utils.findRequiredViewAsType(view, R.id.page_activity_leftButton, "field 'mLeftButton'", PageButton.class);
        activity.mRightButton = Utils.findRequiredViewAsType(view, R.id.page_activity_rightButton, "field 'mRightButton'", PageButton.class);
        activity.mFinalButton = Utils.findRequiredViewAsType(view, R.id.page_activity_finalButton, "field 'mFinalButton'", PageButton.class);
    }

    @Override
    public void unbind() {
        // Clearing activity first makes a second unbind return early; nulling the fields drops the
        // activity's references to its views.
        PageActivity target = this.activity;
        if (target == null) return;
        this.activity = null;
        target.mRootview = null;
        target.mViewPager = null;
        target.mProgressIndicatorHelper = null;
        target.mLeftButton = null;
        target.mRightButton = null;
        target.mFinalButton = null;
    }
}
