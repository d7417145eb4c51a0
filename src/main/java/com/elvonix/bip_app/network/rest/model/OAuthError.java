package com.elvonix.bip_app.network.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the token endpoint (OAuth2), e.g. after a 401.
 */
public class OAuthError {

    @SerializedName("error_description")
    private String errorDescription;

    public String getErrorDescription() {
        return errorDescription;
    }
}
