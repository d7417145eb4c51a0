/*
 * Looks up the register page's views inside the given root view, stores them in the page's fields
 * and attaches click and checked-change listeners, and unbind() undoes both. The four views that
 * carry listeners are also kept in fields of this binding, so unbind() can detach their listeners
 * after the page's fields are nulled. The info and restore buttons are held only here, because the
 * page has no field for them. unbind() may run once: a second call throws.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

/**
 * Binds PageRoboRegister's views. The buttons get click listeners and the switch a checked-change
 * listener.
 */
public class PageRoboRegister_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first thing in unbind(), so null here means the bindings
     * were already cleared.
     */
    private PageRoboRegister target;

    private View viewBtnRegister;

    private View viewSwitchAlreadyRegistered;

    private View viewBtnInfo;

    private View viewBtnRestoreBackup;

    /**
     * Each required lookup throws if the id is missing from source, and castView throws if the
     * view has the wrong type; the quoted text names the field or method in that error, so a
     * layout lacking any of the nine ids fails here at bind time.
     */
    public PageRoboRegister_ViewBinding(final PageRoboRegister target, View source) {
        this.target = target;

        View view;
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.page_register_tvUsername, "field 'mTvUsername'", TextView.class);
        target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.page_register_tvPassword, "field 'mTvPassword'", TextView.class);
        target.mTvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.page_register_tvConfirmPassword, "field 'mTvConfirmPassword'", TextView.class);
        // The view is fetched untyped first, so one instance is cast, stored and given its
        // listener.
        view = Utils.findRequiredView(source, R.id.page_register_btnRegister, "field 'mBtnRegister' and method 'onBtnRegisterClick'");
        target.mBtnRegister = Utils.castView(view, R.id.page_register_btnRegister, "field 'mBtnRegister'", Button.class);
        viewBtnRegister = view;
        view.setOnClickListener(new RegisterClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.page_register_switchAlreadyRegistered, "field 'mSwitchAlreadyRegistered' and method 'onSwitchAlreadyRegisteredClick'");
        // The raw view kept below is cast to CompoundButton, a superclass of Switch, only to set
        // the checked-change listener.
        target.mSwitchAlreadyRegistered = Utils.castView(view, R.id.page_register_switchAlreadyRegistered, "field 'mSwitchAlreadyRegistered'", Switch.class);
        viewSwitchAlreadyRegistered = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new RegisterSwitchCheckListener(this, target));
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.page_register_tvHead, "field 'mTvHead'", TextView.class);
        // This id lacks the page_register_ prefix the others use; the layout must use exactly this
        // name.
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_register_hint, "field 'mTvHint'", TextView.class);
        // No page field is set for this button; only its listener is attached, and the view is
        // remembered here so unbind() can remove it.
        view = Utils.findRequiredView(source, R.id.page_register_btnInfo, "method 'onBtnInfoClicked'");
        viewBtnInfo = view;
        view.setOnClickListener(new RegisterInfoClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.page_register_btnRestoreBackup, "method 'onBtnRestoreBackupClicked'");
        viewBtnRestoreBackup = view;
        view.setOnClickListener(new RegisterRestoreClickAction(this, target));
    }

    @Override
    public void unbind() {
        PageRoboRegister target = this.target;
        // The target reference is the only record of whether this binding is live, so a double
        // unbind is caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUsername = null;
        target.mTvPassword = null;
        target.mTvConfirmPassword = null;
        target.mBtnRegister = null;
        target.mSwitchAlreadyRegistered = null;
        target.mTvHead = null;
        target.mTvHint = null;

        // Listeners come off the views kept by this binding, not off the page fields nulled above,
        // so no view keeps a listener that was built with this binding and the old target.
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
        ((CompoundButton) viewSwitchAlreadyRegistered).setOnCheckedChangeListener(null);
        viewSwitchAlreadyRegistered = null;
        viewBtnInfo.setOnClickListener(null);
        viewBtnInfo = null;
        viewBtnRestoreBackup.setOnClickListener(null);
        viewBtnRestoreBackup = null;
    }
}
