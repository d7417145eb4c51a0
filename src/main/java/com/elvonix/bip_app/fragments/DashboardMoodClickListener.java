/*
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and calls doClick for the
 * others. Here doClick calls DashboardFragment.onCvMoodClicked without looking at the clicked
 * view.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardMoodClickListener extends DebouncingOnClickListener {
    final DashboardFragment_ViewBinding binding;
    final DashboardFragment fragment;
    
    DashboardMoodClickListener(final DashboardFragment_ViewBinding dashboardFragment_ViewBinding, final DashboardFragment fragment) {
        super();
        this.binding = dashboardFragment_ViewBinding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(final View view) {
        this.fragment.onCvMoodClicked();
    }
}
