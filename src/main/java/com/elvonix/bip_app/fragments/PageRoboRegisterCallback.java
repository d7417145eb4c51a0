/*
 * Handles the reply to the account-creation request from the register page. Each outcome first
 * cancels the page's progress dialog. A successful reply shows a toast, chains straight into a
 * token request for the same user and logs a register sign-up event. Every failure re-enables the
 * register button and switch so the form can be submitted again.
 */
package com.elvonix.bip_app.fragments;

import android.util.Log;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.network.rest.model.UsernameHolder;
import com.elvonix.bip_app.util.Dialogs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PageRoboRegisterCallback implements Callback<MUser> {
    final PageRoboRegister register;

    PageRoboRegisterCallback(PageRoboRegister register) {
        this.register = register;
    }

    /**
     * A network failure shows only a short toast that reuses the error title string, with no
     * details of the cause.
     */
    public void onFailure(Call<MUser> call, Throwable t) {
        this.register.progressDialog.cancel();
        Toast.makeText(this.register.getContext(), R.string.robo_register_error_title, Toast.LENGTH_SHORT).show();
        this.register.mBtnRegister.setEnabled(true);
        this.register.mSwitchAlreadyRegistered.setEnabled(true);
    }

    public void onResponse(Call<MUser> call, Response<MUser> response) {
        this.register.progressDialog.cancel();
        System.out.println("Response status code: " + response.code());
        if (response.isSuccessful()) {
            Toast.makeText(this.register.getContext(), R.string.str_successfully_registered, Toast.LENGTH_SHORT).show();
            // Passes the same user on to the page's token request, so registration continues
            // without another tap.
            this.register.requestToken(this.register.user);
            Answers.getInstance().logSignUp(new SignUpEvent().putMethod("register").putSuccess(true));
            return;
        }
        // Only a 400 body is inspected. Any other error code shows a short notice and re-enables the buttons.
        if (response.code() == 400) {
            try {
                UsernameHolder error = new Gson().fromJson(response.errorBody().string(), UsernameHolder.class);
                // The username field of the error body carries the server's message, and only this
                // exact duplicate-username text gets the INFO dialog. Any other 400 message shows
                // nothing and only re-enables the buttons, and a missing username field throws and
                // is logged below.
                if ((error != null) && (error.getUsername().equals("A user with that username already exists.")))
                    Dialogs.showMessageDialog(this.register.getContext(), this.register.getString(R.string.robo_register_error_title),
                            this.register.getString(R.string.robo_register_user_already_exists), Dialogs.NoticeLevel.INFO);
            } catch (IOException e) {
                Log.e(PageRoboRegister.TAG, e.getMessage());
            } catch (Exception e) {
                Log.e(PageRoboRegister.TAG, e.getMessage());
            } finally {
                this.register.mBtnRegister.setEnabled(true);
                this.register.mSwitchAlreadyRegistered.setEnabled(true);
            }
        } else {
            Toast.makeText(this.register.getContext(), R.string.robo_register_error_title, Toast.LENGTH_SHORT).show();
            this.register.mBtnRegister.setEnabled(true);
            this.register.mSwitchAlreadyRegistered.setEnabled(true);
        }
    }
}
