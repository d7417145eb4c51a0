/*
 * Binds the doctor pairing item layout to its holder: nine text views and the switch are looked up
 * by id and stored on the holder, and a check-change listener on the switch forwards every toggle
 * to onDoctorSwitchClicked. unbind clears these fields, removes the listener and may be called
 * only once per binding.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DoctorPairingAdapter$DoctorPairingViewHolder_ViewBinding implements Unbinder {
  private DoctorPairingAdapter.DoctorPairingViewHolder target;

  private View switchView;

  public DoctorPairingAdapter$DoctorPairingViewHolder_ViewBinding(
      final DoctorPairingAdapter.DoctorPairingViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvLblCode = Utils.findRequiredViewAsType(source, R.id.doctor_lbl_code, "field 'mTvLblCode'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.doctor_code, "field 'mTvCode'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.doctor_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.doctor_phone, "field 'mTvPhone'", TextView.class);
    // The switch is looked up once and used both as the holder field and as the listener target;
    // switchView keeps it so unbind can still reach it after the holder fields are cleared.
    view = Utils.findRequiredView(source, R.id.doctor_switch, "field 'mSwitch' and method 'onDoctorSwitchClicked'");
    target.mSwitch = Utils.castView(view, R.id.doctor_switch, "field 'mSwitch'", Switch.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new DoctorSwitchCheckListener(this, target));
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.doctor_status, "field 'mTvStatus'", TextView.class);
    target.mTvLblStatus = Utils.findRequiredViewAsType(source, R.id.doctor_lbl_status, "field 'mTvLblStatus'", TextView.class);
    target.mTvLblValidDate = Utils.findRequiredViewAsType(source, R.id.doctor_lbl_valid_date, "field 'mTvLblValidDate'", TextView.class);
    target.mTvValidDate = Utils.findRequiredViewAsType(source, R.id.doctor_tv_valid_date, "field 'mTvValidDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorPairingAdapter.DoctorPairingViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDoctorName = null;
    target.mTvLblCode = null;
    target.mTvCode = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mSwitch = null;
    target.mTvStatus = null;
    target.mTvLblStatus = null;
    target.mTvLblValidDate = null;
    target.mTvValidDate = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
  }
}
