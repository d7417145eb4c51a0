package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.elvonix.bip_app.R;

/**
 * Assigns MainActivity's view fields from the source view. Each id must exist in the layout with
 * the stated type.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View fabView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.mCollapsingToolbarLayout = d_2.b(source, R.id.dashboard_collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mContentMain = d_2.b(source, R.id.content_main, "field 'mContentMain'", RelativeLayout.class);
        target.mDrawerLayout = d_2.b(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mToolbar = d_2.b(source, R.id.anim_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mNavigationView = d_2.b(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mIvHeader = d_2.b(source, R.id.header, "field 'mIvHeader'", ImageView.class);
        target.mIvPremium = d_2.b(source, R.id.header_iv_premium, "field 'mIvPremium'", ImageView.class);
        target.mAppBar = d_2.b(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
        // The FAB is looked up apart from the other views because it also gets a click handler.
        // Its view is kept in fabView.
        View view = d_2.a(source, R.id.dashboard_fab, "field 'mFab' and method 'onFabClicked'");
        target.mFab = d_2.a(view, R.id.dashboard_fab, "field 'mFab'", FloatingActionButton.class);
        this.fabView = view;
        // The listener receives both this binding and the target. Clicks reach MainActivity
        // through FabClickListener.
        view.setOnClickListener(new FabClickListener(this, target));
    }
}
