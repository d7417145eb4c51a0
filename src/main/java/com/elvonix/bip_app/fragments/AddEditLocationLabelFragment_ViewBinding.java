/*
 * Connects AddEditLocationLabelFragment to its inflated layout. The constructor finds each view by
 * id, casts it and stores it in the fragment's fields, and hooks click listeners to the address
 * text and the OK button. Utils.findRequiredView and castView throw when a view is missing or has
 * the wrong type, with the description string in the message. unbind undoes all of this and may
 * run only once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;
import com.elvonix.bip_app.R;

public class AddEditLocationLabelFragment_ViewBinding implements Unbinder {
  private AddEditLocationLabelFragment target;
  private View addressView;
  private View okView;

  public AddEditLocationLabelFragment_ViewBinding(final AddEditLocationLabelFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.add_edit_location_label_map, "field 'mMapView'", MapView.class);
    View view = Utils.findRequiredView(source, R.id.add_edit_location_label_tv_address, "field 'mTvAddress' and method 'onTvAddressClicked'");
    target.mTvAddress = Utils.castView(view, R.id.add_edit_location_label_tv_address, "field 'mTvAddress'", TextView.class);
    // The address and OK views are kept so that unbind can remove their click listeners.
    this.addressView = view;
    view.setOnClickListener(new AddEditAddressClickListener(this, target));
    target.mTilTitle = Utils.findRequiredViewAsType(source, R.id.add_edit_location_label_til_title, "field 'mTilTitle'", TextInputLayout.class);
    target.mEdTitle = Utils.findRequiredViewAsType(source, R.id.add_edit_location_label_ed_title, "field 'mEdTitle'", EditText.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.add_edit_location_label_tv_top, "field 'mTvTop'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.add_edit_location_label_btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view2, R.id.add_edit_location_label_btn_ok, "field 'btnOk'", Button.class);
    this.okView = view2;
    view2.setOnClickListener(new AddEditOkClickListener(this, target));
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddEditLocationLabelFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the fragment object lives on.
    target.mMapView = null;
    target.mTvAddress = null;
    target.mTilTitle = null;
    target.mEdTitle = null;
    target.mTvTop = null;
    target.btnOk = null;
    target.mSpinner = null;

    addressView.setOnClickListener(null);
    addressView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
