// Stand-in for the Google sign-in client: its sign-in Intent carries a local account instead of opening Google's sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** Names the first Google account of the device, or a local one where the device has none. */
    public Intent getSignInIntent() {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_EMAIL, accounts.length > 0 ? accounts[0].name : "local@localhost");
    }
}
