/*
 * Binds the doctor info item layout to its holder: the constructor looks up four text views by id
 * and attaches click listeners to the learn-more text and the invite button, keeping both views so
 * unbind can detach them later. unbind clears the holder's view fields and those listeners, and
 * may run only once per binding.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DoctorPairingAdapter$DoctorInfoViewHolder_ViewBinding implements Unbinder {
  private DoctorPairingAdapter.DoctorInfoViewHolder target;

  private View learnMoreView;

  private View inviteView;

  public DoctorPairingAdapter$DoctorInfoViewHolder_ViewBinding(
      final DoctorPairingAdapter.DoctorInfoViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // removing or retyping one of these views fails when the holder is created.
    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.doctor_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.mTvInfoText = Utils.findRequiredViewAsType(source, R.id.doctor_info_text, "field 'mTvInfoText'", TextView.class);
    target.mTvInfoText2 = Utils.findRequiredViewAsType(source, R.id.doctor_info_text2, "field 'mTvInfoText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_doctor_learn_more, "field 'mTvDoctorLearnMore' and method 'onTvDoctorLearnMoreClicked'");
    target.mTvDoctorLearnMore = Utils.castView(view, R.id.tv_doctor_learn_more, "field 'mTvDoctorLearnMore'", TextView.class);
    learnMoreView = view;
    view.setOnClickListener(new DoctorLearnMoreClickListener(this, target));
    // The invite button gets no holder field; it is kept here only so its click listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.btn_invite_doctor, "method 'onBtnInviteDoctorClicked'");
    inviteView = view;
    view.setOnClickListener(new DoctorInviteClickListener(this, target));
  }

  @Override
  public void unbind() {
    DoctorPairingAdapter.DoctorInfoViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfoTitle = null;
    target.mTvInfoText = null;
    target.mTvInfoText2 = null;
    target.mTvDoctorLearnMore = null;

    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
