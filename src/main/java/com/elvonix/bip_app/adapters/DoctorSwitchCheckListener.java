/*
 * Forwards every checked change of the pairing switch to the holder's onDoctorSwitchClicked,
 * ignoring the new value passed in; the holder reads the switch state itself, so setChecked calls
 * made during binding reach it too.
 */
package com.elvonix.bip_app.adapters;

import android.widget.CompoundButton;

class DoctorSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
  final DoctorPairingAdapter$DoctorPairingViewHolder_ViewBinding binding;

  final DoctorPairingAdapter.DoctorPairingViewHolder holder;

  DoctorSwitchCheckListener(DoctorPairingAdapter$DoctorPairingViewHolder_ViewBinding binding, DoctorPairingAdapter.DoctorPairingViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    holder.onDoctorSwitchClicked();
  }
}
