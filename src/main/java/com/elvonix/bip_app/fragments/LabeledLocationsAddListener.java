/*
 * Click handler for the add button of LabeledLocationsFragment. The ButterKnife
 * DebouncingOnClickListener base class drops repeat clicks that arrive before it re-enables itself
 * and passes the rest to doClick, which forwards to the fragment's onBtnAddClicked.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LabeledLocationsAddListener extends DebouncingOnClickListener {
    final LabeledLocationsFragment_ViewBinding binding;
    final LabeledLocationsFragment fragment;

    LabeledLocationsAddListener(LabeledLocationsFragment_ViewBinding labeledLocationsFragment_ViewBinding, LabeledLocationsFragment labeledLocationsFragment) {
        super();
        this.binding = labeledLocationsFragment_ViewBinding;
        this.fragment = labeledLocationsFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onBtnAddClicked();
    }
}
