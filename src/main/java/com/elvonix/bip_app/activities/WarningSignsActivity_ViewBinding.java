/*
 * Fills the activity's toolbar, view pager and tab layout from the source view, each by id and
 * required type, so a missing or mismatched view throws at bind time. unbind sets the three fields
 * and the target to null, and a second call returns early.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvonix.bip_app.R;

public class WarningSignsActivity_ViewBinding implements Unbinder {
    private WarningSignsActivity target;

    public WarningSignsActivity_ViewBinding(WarningSignsActivity target, View source) {
        this.target = target;
        
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.warning_signs_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.warning_signs_tabs, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.mToolbar = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target = null;
    }
}
