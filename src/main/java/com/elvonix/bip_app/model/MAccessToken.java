/*
 * Gson fills these five fields from the endpoint's JSON keys named in @SerializedName; the getters
 * and setters only read and write them.
 */
package com.elvonix.bip_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 token answered by the token endpoint and kept in the MAccessToken table.
 */
public class MAccessToken extends BiPAppBaseModel {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Lifetime in seconds counted from the response, as OAuth2 defines it; no absolute expiry is
     * stored, so working out the end time needs the time the token was received.
     */
    @Expose
    @SerializedName("expires_in")
    private long expiresIn;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    @Expose
    @SerializedName("scope")
    private String scope;

    /**
     * Empty constructor for Gson, which sets the fields after construction.
     */
    public MAccessToken() {

    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getScope() {
        return scope;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
