/*
 * Forwards a debounced click to the explain-settings page's onClickMore. ButterKnife's debouncing
 * base class drops taps that arrive in quick succession, so each burst reaches the handler once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageRoboExplainMoreClickListener
        extends DebouncingOnClickListener {
    final PageRoboExplainSettingOfHome_ViewBinding binding;
    final PageRoboExplainSettingOfHome home;

    PageRoboExplainMoreClickListener(PageRoboExplainSettingOfHome_ViewBinding binding, PageRoboExplainSettingOfHome home) {
        this.binding = binding;
        this.home = home;
    }

    @Override
    public void doClick(View view) {
        this.home.onClickMore();
    }
}
