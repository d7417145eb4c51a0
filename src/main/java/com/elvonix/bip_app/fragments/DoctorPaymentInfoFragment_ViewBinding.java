/*
 * Binds the five text views of the payment info fragment and attaches a DoctorPaymentOkClickAction
 * to the OK button, keeping the button so unbind can detach it. unbind may run only once; it nulls
 * the fragment's view fields and removes the click listener.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DoctorPaymentInfoFragment_ViewBinding implements Unbinder
{
  private DoctorPaymentInfoFragment target;

  private View okButtonView;

  public DoctorPaymentInfoFragment_ViewBinding(DoctorPaymentInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.mTvExplanation = Utils.findRequiredViewAsType(source, R.id.doctor_pay_info_tv_explanation, "field 'mTvExplanation'", TextView.class);
    target.mTvSuccess = Utils.findRequiredViewAsType(source, R.id.doctor_pay_info_tv_success, "field 'mTvSuccess'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_pay_price, "field 'mTvPrice'", TextView.class);
    target.mTvPricingPeriod = Utils.findRequiredViewAsType(source, R.id.tv_doctor_pay_pricing_period, "field 'mTvPricingPeriod'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mTvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doctor_pay_info_btn_ok, "method 'onBtnOkClicked'");
    okButtonView = view;
    // The action receives both this binding and the fragment.
    view.setOnClickListener(new DoctorPaymentOkClickAction(this, target));
  }

  @Override
  public void unbind() {
    DoctorPaymentInfoFragment target = this.target;
    // target is nulled first, so a repeated unbind fails here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExplanation = null;
    target.mTvSuccess = null;
    target.mTvPrice = null;
    target.mTvPricingPeriod = null;
    target.mTvOriginalPrice = null;

    // Removing the listener drops the button's reference to the action and, through it, to the
    // fragment.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
