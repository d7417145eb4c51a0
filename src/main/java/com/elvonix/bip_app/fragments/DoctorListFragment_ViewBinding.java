/*
 * Binds the doctor list fragment's RecyclerView field and attaches a DoctorFabClickAction to the
 * add-pairing button; unbind clears both and is allowed only once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DoctorListFragment_ViewBinding implements Unbinder
{
  private DoctorListFragment target;

  private View fabView;

  public DoctorListFragment_ViewBinding(DoctorListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_rv_container, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.doctor_pairing_fab, "method 'onFabClicked'");
    fabView = view;
    view.setOnClickListener(new DoctorFabClickAction(this, target));
  }

  @Override
  public void unbind() {
    DoctorListFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The click listener is detached before the view reference is dropped, so the button no longer
    // points back to this binding.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
