/*
 * Hits the same auth/token/ endpoint as login, trading a refresh token rather than user
 * credentials for a new MAccessToken, sent as form fields.
 */
package com.elvonix.bip_app.network.rest.service.bip_app;

import com.elvonix.bip_app.model.MAccessToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RefreshTokenService {

    @FormUrlEncoded
    @POST("auth/token/")
    Call<MAccessToken> refreshToken(@Field("grant_type") String grantType, @Field("refresh_token") String token, @Field("client_secret") String clientSecret, @Field("client_id") String clientId);

}
