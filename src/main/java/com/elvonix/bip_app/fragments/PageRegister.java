package com.elvonix.bip_app.fragments;

import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.elvonix.bip_app.views.BaseFragment;

/**
 * View fields are set by PageRegister_ViewBinding, which also wires the register button and the
 * already-registered switch.
 */
public class PageRegister extends BaseFragment {

    TextView mTvUsername;

    TextView mTvPassword;

    TextView mTvConfirmPassword;

    Button mBtnRegister;

    Switch mSwitchAlreadyRegistered;

    TextView mTvHead;

    TextView mTvHint;

    public PageRegister() {
    }

    void onBtnRegisterClick() {
        throw null;
    }

    void onSwitchAlreadyRegisteredClick() {
        throw null;
    }
}
