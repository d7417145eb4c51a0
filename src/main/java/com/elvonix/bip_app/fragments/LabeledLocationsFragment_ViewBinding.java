/*
 * Binds LabeledLocationsFragment's RecyclerView and add button from an inflated layout and routes
 * add-button clicks to onBtnAddClicked through LabeledLocationsAddListener. unbind clears those
 * fields and detaches the click listener, and throws if it is called a second time.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvonix.bip_app.R;

public class LabeledLocationsFragment_ViewBinding implements Unbinder {
  private LabeledLocationsFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's mFabAdd field has been
   * cleared.
   */
  private View fabAddView;

  public LabeledLocationsFragment_ViewBinding(final LabeledLocationsFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails with the quoted description if the id is missing or the view is not a
    // RecyclerView.
    target.mRcvContainer = Utils.findRequiredViewAsType(source, R.id.labeled_locations_rcv_container, "field 'mRcvContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.labeled_locations_fab_add, "field 'mFabAdd' and method 'onBtnAddClicked'");
    target.mFabAdd = Utils.castView(view, R.id.labeled_locations_fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new LabeledLocationsAddListener(this, target));
  }

  @Override
  public void unbind() {
    LabeledLocationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvContainer = null;
    target.mFabAdd = null;

    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
