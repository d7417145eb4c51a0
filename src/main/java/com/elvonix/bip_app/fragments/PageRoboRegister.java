/*
 * Intro page where the user either registers a new account or, with the switch on, signs in to an
 * existing one. A new account goes to the register service; an existing one goes straight to a
 * token request. Both run asynchronously with the progress dialog shown, and their answers go to
 * PageRoboRegisterCallback and PageRoboLoginCallback. While locked is false, every showing of the
 * page locks the pager against touch; a button also opens GoogleDriveBackupActivity to restore a
 * backup.
 */
package com.elvonix.bip_app.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.GoogleDriveBackupActivity;
import com.elvonix.bip_app.activities.PageActivity;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.network.rest.model.LoginRequest;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.views.BaseFragment;
import com.elvonix.bip_app.views.LockableViewPager;

import state.ViewStateHelper;

/**
 * View fields are set by PageRoboRegister_ViewBinding, which also wires the register button and the
 * already-registered switch.
 */
public class PageRoboRegister extends BaseFragment {

    public static final String TAG = "PageRoboRegister";

    TextView mTvUsername;

    TextView mTvPassword;

    TextView mTvConfirmPassword;

    Button mBtnRegister;

    Switch mSwitchAlreadyRegistered;

    TextView mTvHead;

    TextView mTvHint;

    /**
     * Set only by the one-argument constructor; onPageShown uses it to lock the pager.
     */
    PageActivity activity;

    /**
     * Created in onCreateView and shown before each request is sent.
     */
    ProgressDialog progressDialog;

    /**
     * The user of the latest attempt, built anew from the typed fields on each click.
     */
    MUser user;

    /**
     * Set once the token is received; from then on the page no longer holds the pager.
     */
    boolean locked = false;

    /**
     * The empty constructor is the one the system uses when it recreates the fragment.
     */
    public PageRoboRegister() {
    }

    @SuppressLint("ValidFragment")
    public PageRoboRegister(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_robo_register, container, false);
        // Reads back what onSaveInstanceState stored through ViewStateHelper.
        ViewStateHelper.restoreInstanceState(this, savedInstanceState);

        ButterKnife.bind(this, view);

        progressDialog = Dialogs.createProgressDialog(getContext(), getString(R.string.robo_wait_spinner_title));
        return view;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        // Until an account is signed in, the page can only be left through the register button.
        if (!locked) {
            activity.setLockMode(LockableViewPager.LockMode.TOUCH_LOCKED);
        }
    }

    void onBtnRegisterClick() {
        // The username is trimmed but the password is taken exactly as typed, so leading or
        // trailing spaces are part of it.
        String username = mTvUsername.getText().toString().trim();
        String password = mTvPassword.getText().toString();
        // Both fields must be filled in every mode; the confirmation only counts when registering
        // a new account.
        if (username.isEmpty() || password.isEmpty()) {
            Dialogs.showMessageDialog(getContext(), getString(R.string.robo_register_error_title),
                    getString(R.string.robo_register_fill_in), Dialogs.NoticeLevel.WARNING);
            return;
        }
        boolean alreadyRegistered = mSwitchAlreadyRegistered.isChecked();
        // With the switch off, the confirmation must match character for character, so "abc" and
        // "abc " differ.
        if (!alreadyRegistered && !password.equals(mTvConfirmPassword.getText().toString())) {
            Dialogs.showMessageDialog(getContext(), getString(R.string.robo_register_error_title),
                    getString(R.string.robo_register_passwords_differ), Dialogs.NoticeLevel.WARNING);
            return;
        }

        user = new MUser();
        user.setUsername(username);
        // Both the username and the plain username get the same trimmed name.
        user.setUsernamePlain(username);
        user.setPassword(password);

        // The callbacks enable both again after an error answer.
        mBtnRegister.setEnabled(false);
        mSwitchAlreadyRegistered.setEnabled(false);
        // An existing account skips registration and asks for a token at once; a new one goes to
        // the register service first.
        if (alreadyRegistered) {
            requestToken(user);
        } else {
            progressDialog.show();
            new RestServiceFactory(getContext()).getRegisterService().register(user)
                    .enqueue(new PageRoboRegisterCallback(this));
        }
    }

    void requestToken(MUser user) {
        // LoginRequest supplies the grant type, client id and client secret along with the user's
        // credentials; getToken takes them as five separate arguments in this order.
        LoginRequest login = new LoginRequest(user);
        progressDialog.show();
        new RestServiceFactory(getContext()).getLoginService().getToken(login.getUsername(),
                login.getPassword(), login.getGrantType(), login.getClientSecret(), login.getClientId())
                .enqueue(new PageRoboLoginCallback(this));
    }

    /**
     * Reads the switch's state after the click, so the form always matches what the switch now
     * shows.
     */
    void onSwitchAlreadyRegisteredClick() {
        // An existing account needs no password confirmation.
        boolean alreadyRegistered = mSwitchAlreadyRegistered.isChecked();
        mTvConfirmPassword.setVisibility(alreadyRegistered ? View.GONE : View.VISIBLE);
        mBtnRegister.setText(alreadyRegistered ? R.string.robo_register_sign_in : R.string.robo_register_register);
    }

    void onBtnInfoClicked() {
        Dialogs.showMessageDialog(getContext(), getString(R.string.robo_intro_more_info_dialog_title),
                getString(R.string.robo_register_info), Dialogs.NoticeLevel.INFO);
    }

    /**
     * Starts the backup screen on top of the intro; this page waits for no result from it.
     */
    void onBtnRestoreBackupClicked() {
        startActivity(new Intent(getContext(), GoogleDriveBackupActivity.class));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restoreInstanceState call in onCreateView.
        ViewStateHelper.saveInstanceState(this, outState);
    }
}
