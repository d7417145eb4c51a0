/*
 * Connects the academy layout to BipolarAcademyFragment for ButterKnife: the constructor finds the
 * list view and stores it in the fragment, and unbind clears that field again.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BipolarAcademyFragment_ViewBinding implements Unbinder {
  private BipolarAcademyFragment target;

  public BipolarAcademyFragment_ViewBinding(BipolarAcademyFragment target, View view) {
    this.target = target;
    // Throws if the layout has no view with this id, or if that view is not a RecyclerView; the
    // quoted field name only appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.academy_rv_container, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    BipolarAcademyFragment target = this.target;
    // target is set to null after the first unbind, so a second call ends up here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mRecyclerView = null;
  }
}
