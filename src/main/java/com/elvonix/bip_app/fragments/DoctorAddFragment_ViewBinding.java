/*
 * Looks up the five views DoctorAddFragment uses, assigns them to its fields, and clears them
 * again on unbind.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DoctorAddFragment_ViewBinding implements Unbinder {
    private DoctorAddFragment target;

    @UiThread
    public DoctorAddFragment_ViewBinding(DoctorAddFragment target, View source) {
        // Each lookup fails if its id is missing from the layout or the view has the wrong type;
        // the string names the field in that message.
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'mName'", EditText.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.doctor_address, "field 'mAddress'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.doctor_phone, "field 'mPhone'", EditText.class);
        // doctor_code is bound as an EditText, and the fragment writes its status text into it.
        target.mCode = Utils.findRequiredViewAsType(source, R.id.doctor_code, "field 'mCode'", EditText.class);
        target.mDebugText = Utils.findRequiredViewAsType(source, R.id.doctor_debug_text, "field 'mDebugText'", TextView.class);
    }

    @Override
    public void unbind() {
        DoctorAddFragment target = this.target;
        // A second unbind finds target already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the destroyed views.
        target.mName = null;
        target.mAddress = null;
        target.mPhone = null;
        target.mCode = null;
        target.mDebugText = null;
    }
}
