/*
 * Handles the reply to the token request made from the register page, reading and writing that
 * page's progressDialog, buttons, user, locked and activity fields. Every outcome cancels the
 * progress dialog first. On success it saves the user and token asynchronously, hides the
 * keyboard, then unlocks and advances the pager. A 401 may show a bad-credentials dialog. Other
 * codes and network failures show a warning dialog and re-enable the register button and switch so
 * the user can retry.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MAccessToken;
import com.elvonix.bip_app.network.rest.model.OAuthError;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.views.LockableViewPager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PageRoboLoginCallback implements Callback<MAccessToken> {
    final PageRoboRegister register;

    PageRoboLoginCallback(PageRoboRegister register) {
        this.register = register;
    }

    public void onFailure(Call<MAccessToken> call, Throwable t) {
        this.register.progressDialog.cancel();
        Log.e(PageRoboRegister.TAG, String.valueOf(t.getMessage()));
        this.register.mBtnRegister.setEnabled(true);
        this.register.mSwitchAlreadyRegistered.setEnabled(true);
        Dialogs.showMessageDialog(this.register.getContext(), this.register.getString(R.string.robo_register_error_title),
                String.valueOf(t.getMessage()), Dialogs.NoticeLevel.WARNING);
    }

    public void onResponse(Call<MAccessToken> call, Response<MAccessToken> response) {
        this.register.progressDialog.cancel();
        System.out.println("Response status code: " + response.code());
        if (response.isSuccessful()) {
            Toast.makeText(this.register.getContext(), R.string.str_successfully_registered, Toast.LENGTH_SHORT).show();
            // Sign-in analytics are logged only when the already-registered switch is on. A token
            // fetched right after registration is not counted here, because the register callback
            // logs its own sign-up event.
            if (this.register.mSwitchAlreadyRegistered.isChecked())
                Answers.getInstance().logSignUp(new SignUpEvent().putMethod("signin").putSuccess(true));
            this.register.user.async().save();
            MAccessToken accessToken = response.body();
            // A 2xx reply with an empty body leaves no token saved, but the flow still moves on to
            // the next page.
            if (accessToken != null)
                accessToken.async().save();
            Log.d(PageRoboRegister.TAG, "Successfully logged in.");
            this.register.locked = true;
            // Without the pager activity the page cannot advance. The error is only logged, and
            // the button and switch stay as they were.
            if (this.register.activity != null) {
                View currentFocus = this.register.getActivity().getCurrentFocus();
                if (currentFocus != null)
                    ((InputMethodManager) this.register.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                this.register.activity.setLockMode(LockableViewPager.LockMode.UNLOCKED);
                this.register.activity.goToNextPage();
            } else {
                AppLogger.error(PageRoboRegister.TAG, "mPagerActivity == null");
            }
        } else if (response.code() == 401) {
            try {
                OAuthError error = new Gson().fromJson(response.errorBody().string(), OAuthError.class);
                // Only this exact description string triggers the dialog, so any other 401 ends
                // with the buttons re-enabled but no message. A null description throws and is
                // caught below.
                if ((error != null) && (error.getErrorDescription().equals("Invalid credentials given.")))
                    Dialogs.showMessageDialog(this.register.getContext(), this.register.getString(R.string.robo_register_error_title),
                            this.register.getString(R.string.robo_register_user_bad_credentials), Dialogs.NoticeLevel.WARNING);
            } catch (IOException e) {
                Log.e(PageRoboRegister.TAG, e.getMessage());
            } catch (Exception e) {
                Log.e(PageRoboRegister.TAG, e.getMessage());
            } finally {
                // The buttons are re-enabled after a 401 so the user can try again.
                this.register.mBtnRegister.setEnabled(true);
                this.register.mSwitchAlreadyRegistered.setEnabled(true);
            }
        } else {
            this.register.mBtnRegister.setEnabled(true);
            this.register.mSwitchAlreadyRegistered.setEnabled(true);
            // The dialog text is the status code followed by the server's reason phrase; for
            // example, a 503 reply shows "503" and then that phrase.
            Dialogs.showMessageDialog(this.register.getContext(), this.register.getString(R.string.robo_register_error_title),
                    response.code() + " " + response.message(), Dialogs.NoticeLevel.WARNING);
        }
    }
}
