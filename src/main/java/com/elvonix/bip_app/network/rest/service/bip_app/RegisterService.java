/*
 * Creates an account by posting an MUser as the request body to auth/register/ and parsing the
 * reply as MUser.
 */
package com.elvonix.bip_app.network.rest.service.bip_app;

import com.elvonix.bip_app.model.MUser;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterService {

    @POST("auth/register/")
    Call<MUser> register(@Body MUser user);

}
