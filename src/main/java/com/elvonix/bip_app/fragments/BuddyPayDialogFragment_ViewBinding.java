/*
 * Connects the pay dialog layout to BuddyPayDialogFragment for ButterKnife. It stores the two
 * description texts and the original-price text in the fragment, and routes OK clicks through
 * BuddyPayOkClickAction. unbind clears those fields, removes the click listener, and throws if it
 * is called a second time.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BuddyPayDialogFragment_ViewBinding implements Unbinder {
  private BuddyPayDialogFragment target;
  private View okButtonView;

  public BuddyPayDialogFragment_ViewBinding(final BuddyPayDialogFragment target, View view) {
    this.target = target;
    target.mTextDescription1 = Utils.findRequiredViewAsType(view, R.id.buddy_pay_description_1, "field 'mTextDescription1'", TextView.class);
    // The tv_doctor_pay_price id is what fills mTextDescription2, the field onCreateView uses for
    // the formatted price.
    target.mTextDescription2 = Utils.findRequiredViewAsType(view, R.id.tv_doctor_pay_price, "field 'mTextDescription2'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(view, R.id.original_price, "field 'mTvOriginalPrice'", TextView.class);
    // Only the OK button's click is bound; the button itself is not stored in the fragment.
    View okButton = Utils.findRequiredView(view, R.id.buddy_pay_btnOk, "method 'onOkButtonClick'");
    this.okButtonView = okButton;
    okButton.setOnClickListener(new BuddyPayOkClickAction(this, target));
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    BuddyPayDialogFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    fragment.mTextDescription1 = null;
    fragment.mTextDescription2 = null;
    fragment.mTvOriginalPrice = null;
    // The listener is removed before the view reference is dropped, so the button no longer
    // reaches the fragment through the click action.
    this.okButtonView.setOnClickListener(null);
    this.okButtonView = null;
  }
}
