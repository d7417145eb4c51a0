/*
 * Binds a WarningSignPage to its inflated layout: the constructor finds the RecyclerView and the
 * add button, stores them in the page and sends add-button clicks through WarningSignAddListener;
 * unbind undoes all of it exactly once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvonix.bip_app.R;

public class WarningSignPage_ViewBinding implements Unbinder {
  private WarningSignPage target;

  private View fabAddView;

  public WarningSignPage_ViewBinding(final WarningSignPage target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.page_warning_sign_rcv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.warning_sign_fab_add, "field 'mFabAdd' and method 'onFabAddClicked'");
    target.mFabAdd = Utils.castView(view, R.id.warning_sign_fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new WarningSignAddListener(this, target));
  }

  @Override
  public void unbind() {
    WarningSignPage target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFabAdd = null;

    // Removing the listener drops the add button's reference to this binding and the page.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
