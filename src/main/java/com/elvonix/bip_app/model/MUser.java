/*
 * Holds a user's credentials. username and password are exposed to Gson under those names.
 * usernamePlain carries no Expose annotation, so it is left out whenever Gson is set to serialize
 * only exposed fields; it is reachable only through its getter and setter.
 */
package com.elvonix.bip_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * MUser: User
 */

public class MUser extends BiPAppBaseModel {


    public static final String TAG = "MUser";
    public static final String NAME = "User";

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("username")
    private String username;

    private String usernamePlain;


    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getUsernamePlain() {
        return usernamePlain;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsernamePlain(String usernamePlain) {
        this.usernamePlain = usernamePlain;
    }
}
