/*
 * Binds DoctorCodeDialogFragment's code field and its TextInputLayout, and attaches
 * DoctorCodeOkClickListener and DoctorCodeCancelClickListener to the OK and cancel buttons. It
 * keeps the button views so unbind can remove those listeners.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.elvonix.bip_app.R;

public class DoctorCodeDialogFragment_ViewBinding implements Unbinder {
    private DoctorCodeDialogFragment target;

    private View okButtonView;
    private View cancelButtonView;

    @UiThread
    public DoctorCodeDialogFragment_ViewBinding(final DoctorCodeDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mCode = Utils.findRequiredViewAsType(source, R.id.doctor_code, "field 'mCode'", EditText.class);
        target.mTilCode = Utils.findRequiredViewAsType(source, R.id.doctor_code_til_ed_code, "field 'mTilCode'", TextInputLayout.class);
        // The buttons are looked up only for their clicks and are not stored in the fragment; the
        // string names the method in a failure message.
        view = Utils.findRequiredView(source, R.id.doctor_code_btnOk, "method 'onOkButtonClick'");
        okButtonView = view;
        view.setOnClickListener(new DoctorCodeOkClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.doctor_code_btnCancel, "method 'onCancelButtonClick'");
        cancelButtonView = view;
        view.setOnClickListener(new DoctorCodeCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        DoctorCodeDialogFragment target = this.target;
        // Throws on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCode = null;
        target.mTilCode = null;

        // Removing the listeners stops clicks from reaching the fragment after unbind.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
