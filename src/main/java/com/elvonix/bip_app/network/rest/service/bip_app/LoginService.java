/*
 * Requests an access token via a form-encoded POST to auth/token/, carrying user credentials,
 * grant type and client id and secret, and parses the reply into an MAccessToken.
 */
package com.elvonix.bip_app.network.rest.service.bip_app;

import com.elvonix.bip_app.model.MAccessToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    @FormUrlEncoded
    @POST("auth/token/")
    Call<MAccessToken> getToken(@Field("username") String username, @Field("password") String password, @Field("grant_type") String grantType, @Field("client_secret") String clientSecret, @Field("client_id") String clientId);

}
