/*
 * Routes a debounced click on the learn-more text to the doctor info holder, which opens the
 * learn-more web page if some activity can handle it; repeat clicks are dropped by the base class.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoctorLearnMoreClickListener extends DebouncingOnClickListener {
  final DoctorPairingAdapter$DoctorInfoViewHolder_ViewBinding binding;

  final DoctorPairingAdapter.DoctorInfoViewHolder holder;

  DoctorLearnMoreClickListener(DoctorPairingAdapter$DoctorInfoViewHolder_ViewBinding binding, DoctorPairingAdapter.DoctorInfoViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onTvDoctorLearnMoreClicked();
  }
}
