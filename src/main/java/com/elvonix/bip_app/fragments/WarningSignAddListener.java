/*
 * Debounced click handler for the add button of WarningSignPage. ButterKnife's
 * DebouncingOnClickListener base drops rapid repeat clicks and passes the rest to doClick, which
 * calls the page's onFabAddClicked.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarningSignAddListener extends DebouncingOnClickListener {
    final WarningSignPage_ViewBinding binding;
    final WarningSignPage page;

    WarningSignAddListener(WarningSignPage_ViewBinding warningSignPage_ViewBinding, WarningSignPage warningSignPage) {
        super();
        this.binding = warningSignPage_ViewBinding;
        this.page = warningSignPage;
    }

    @Override
    public void doClick(View view) {
        this.page.onFabAddClicked();
    }
}
