/*
 * Connects MainActivity's view fields to views found in the source view and wires the floating
 * action button to a FabClickListener; unbind reverses both. Each lookup fails at construction if
 * the id is absent or the view has another type. A second unbind throws IllegalStateException,
 * because the first one clears the target.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.elvonix.bip_app.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * Kept so that unbind can still detach the click listener after the activity's mFab field has
     * been cleared.
     */
    private View fabView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mContentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mContentMain'", RelativeLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mIvHeader'", ImageView.class);
        target.mIvPremium = Utils.findRequiredViewAsType(source, R.id.header_iv_premium, "field 'mIvPremium'", ImageView.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
        // The button is fetched as a plain View and cast separately because the same view also
        // receives the click listener. The description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.dashboard_fab, "field 'mFab' and method 'onFabClicked'");
        target.mFab = Utils.castView(view, R.id.dashboard_fab, "field 'mFab'", FloatingActionButton.class);
        this.fabView = view;
        view.setOnClickListener(new FabClickListener(this, target));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollapsingToolbarLayout = null;
        target.mContentMain = null;
        target.mDrawerLayout = null;
        target.mToolbar = null;
        target.mNavigationView = null;
        target.mIvHeader = null;
        target.mIvPremium = null;
        target.mAppBar = null;
        target.mFab = null;

        // Removing the listener drops the FabClickListener, which holds this binding and the
        // activity, so neither stays reachable through the view.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
