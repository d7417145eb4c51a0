package com.elvonix.bip_app.network.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the register endpoint that names what is wrong with the username.
 */
public class UsernameHolder {

    @SerializedName("username")
    private String username;

    public String getUsername() {
        return username;
    }
}
