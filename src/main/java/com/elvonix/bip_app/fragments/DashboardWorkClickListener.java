/*
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and calls doClick for the
 * others. Here doClick calls DashboardFragment.onCvWorkClicked without looking at the clicked
 * view.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardWorkClickListener extends DebouncingOnClickListener {
    final DashboardFragment_ViewBinding binding;
    final DashboardFragment fragment;
    
    DashboardWorkClickListener(final DashboardFragment_ViewBinding dashboardFragment_ViewBinding, final DashboardFragment fragment) {
        super();
        this.binding = dashboardFragment_ViewBinding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(final View view) {
        this.fragment.onCvWorkClicked();
    }
}
