/*
 * Debounced click handler that forwards each accepted click to the dashboard fragment's onClick,
 * holding the binding and fragment it was built with.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashboardClickListener extends DebouncingOnClickListener
{
    final DashboardFragment_ViewBinding binding;
    final DashboardFragment fragment;

	DashboardClickListener(DashboardFragment_ViewBinding binding, DashboardFragment target){
		this.binding = binding;
        this.fragment = target;
	}

	@Override
	public void doClick(View v){
		fragment.onClick();
	}
}
