package com.elvonix.bip_app.network.rest.model;

import com.elvonix.bip_app.model.MUser;

/**
 * Form fields of an OAuth2 password grant for the stored user. Client id and secret are the same
 * placeholders the refresh call in TokenAuthenticator sends.
 */
public class LoginRequest {

    private final String username;
    private final String password;

    public LoginRequest(MUser user) {
        this.username = user.getUsername();
        this.password = user.getPassword();
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getGrantType() {
        return "password";
    }

    public String getClientSecret() {
        return "YOUR_CLIENT_SECRET";
    }

    public String getClientId() {
        return "YOUR_CLIENT_ID";
    }
}
