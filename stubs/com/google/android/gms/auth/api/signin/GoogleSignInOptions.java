// Stand-in for Google sign-in options: records what the app asks for; no real sign-in happens here.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.List;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
    final List<Scope> scopes = new ArrayList<>();
    boolean email;

    public static class Builder {
        private final GoogleSignInOptions options = new GoogleSignInOptions();

        public Builder(GoogleSignInOptions base) {
            options.scopes.addAll(base.scopes);
            options.email = base.email;
        }

        public Builder requestEmail() {
            options.email = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            options.scopes.add(scope);
            for (Scope s : more) options.scopes.add(s);
            return this;
        }

        /**
         * Hands back the builder's own object; Play services builds a new one each call.
         */
        public GoogleSignInOptions build() {
            return options;
        }
    }
}
