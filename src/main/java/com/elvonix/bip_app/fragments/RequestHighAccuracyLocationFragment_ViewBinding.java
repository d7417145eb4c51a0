/*
 * Binds RequestHighAccuracyLocationFragment to its inflated layout. The constructor finds the
 * "never ask again" switch and the OK button, stores the switch in the fragment, and attaches
 * listeners that forward to the fragment. The binder keeps its own references to both views so
 * that unbind() can detach those listeners and clear the fragment field. unbind() works once; a
 * second call throws IllegalStateException.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class RequestHighAccuracyLocationFragment_ViewBinding implements Unbinder {
  private RequestHighAccuracyLocationFragment target;

  private View switchNeverAskAgainView;

  private View btnOkView;

  public RequestHighAccuracyLocationFragment_ViewBinding(
      final RequestHighAccuracyLocationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is absent
    // from source, so a layout without this switch fails at bind time.
    view =
        Utils.findRequiredView(source, R.id.request_high_accuracy_location_switch, "field 'mSwitchNeverAskAgain' and method 'onSwitchNeverAskAgainClicked'");
    target.mSwitchNeverAskAgain = Utils.castView(view, R.id.request_high_accuracy_location_switch, "field 'mSwitchNeverAskAgain'", Switch.class);
    switchNeverAskAgainView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RequestHighAccuracyNeverAskListener(this,target));
    // The OK button is held only by this binder; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.request_high_accuracy_location_btnOk, "method 'onBtnOkClicked'");
    btnOkView = view;
    view.setOnClickListener(new RequestAccuracyOkClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestHighAccuracyLocationFragment target = this.target;
    // Clearing target first makes any repeated unbind() fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchNeverAskAgain = null;

    ((CompoundButton) switchNeverAskAgainView).setOnCheckedChangeListener(null);
    switchNeverAskAgainView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
