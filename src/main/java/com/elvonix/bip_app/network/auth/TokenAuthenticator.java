/*
 * Lets OkHttp recover from authentication challenges by obtaining a new access token and returning
 * a copy of the rejected request that carries it. The number of earlier responses in the chain
 * decides whether to refresh, log in or give up. The cached accessToken field is loaded at
 * construction and kept current by a registered AuthTokenListener. Both the refresh and login
 * paths write new token values back through DatabaseUtils. authenticate is synchronized, so
 * concurrent challenges obtain tokens one at a time.
 */
package com.elvonix.bip_app.network.auth;

import android.content.Context;
import android.util.Log;
import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;

import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MAccessToken;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.network.rest.model.LoginRequest;
import com.elvonix.bip_app.network.rest.service.bip_app.LoginService;
import com.elvonix.bip_app.network.rest.service.bip_app.RefreshTokenService;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import okhttp3.Request;
import okhttp3.Route;
import okhttp3.Authenticator;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Called when the server rejects a request:
 * 1. Refresh the access token and retry the request with the new authorization header.
 * 2. If refreshing fails, log in again with the stored user and retry.
 */
public class TokenAuthenticator implements Authenticator {
    public static final String TAG = TokenAuthenticator.class.getSimpleName();

    private RestServiceFactory apiProvider;
    private RefreshTokenService refreshService;
    private LoginService loginService;
    private Context        context;
    /**
     * Package-private so AuthTokenListener can replace or clear it; null means no stored token and
     * forces a login.
     */
    MAccessToken          accessToken;

    public TokenAuthenticator(Context context)
    {
        // Fails early because the constructor builds services and registers a listener through the
        // context.
        if(context == null) throw new IllegalArgumentException("context == null");
        this.context = context;

        apiProvider = new RestServiceFactory(context.getApplicationContext());
        refreshService = apiProvider.getRefreshTokenService();
        loginService = apiProvider.getLoginService();

        // After this initial load, the listener keeps the field current whenever the stored token
        // changes.
        DirectModelNotifier.get().registerForModelChanges(MAccessToken.class, new AuthTokenListener(this));

        accessToken = SQLite.select()
                                     .from(MAccessToken.class)
                                     .querySingle();
    }

    /**
     * Starts at 1 for the given response and adds one for each priorResponse() step until null; a chain with
     * two earlier entries counts 3.
     */
    private int countResponses(okhttp3.Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) result++;
        return result;
    }

    @Override
    public synchronized Request authenticate(Route provider, okhttp3.Response response) throws IOException {
        // A count above 2 gives up; a count of 2 skips the refresh and logs in again instead.
        int responseCount = countResponses(response);
        if (responseCount > 2) {
            return null;
        }
        if (responseCount > 1) {
            // Authentication already failed once, fall back to login.
            Log.e(TAG, "ResponseCount(response) > 1");

            return loginForRequest(response);
        }

        // With no stored token there is nothing to refresh, so even the first challenge logs in
        // directly.
        if(accessToken == null) {
            return loginForRequest(response);
        } else {
            String refreshToken = accessToken.getRefreshToken();

            // execute() blocks the OkHttp thread handling the challenge; an IOException here
            // propagates out of authenticate, unlike in loginForRequest.
            Response<MAccessToken> refreshServiceResponse  = refreshService.refreshToken(
                            "refresh_token",
                            refreshToken,
                            "YOUR_CLIENT_SECRET",
                            "YOUR_CLIENT_ID").execute();
            if(refreshServiceResponse.isSuccessful() && refreshServiceResponse.body() != null) {
                // successful
                MAccessToken aToken = refreshServiceResponse.body();
                if(aToken != null) {
                    // Values are copied onto the cached object instead of replacing it, so
                    // DatabaseUtils.update writes the same model that was loaded.
                    accessToken.setAccessToken(aToken.getAccessToken());
                    accessToken.setRefreshToken(aToken.getRefreshToken());
                    accessToken.setExpiresIn(aToken.getExpiresIn());
                    accessToken.setScope(aToken.getScope());
                    accessToken.setTokenType(aToken.getTokenType());

                    DatabaseUtils.update(accessToken);

                    // The retry copies the rejected request and overrides three headers; for token
                    // type Bearer and token abc, Authorization becomes "Bearer abc".
                    Request.Builder rb = response.request().newBuilder();
                    rb.header("Accept", "application/json");
                    rb.header("Accept-Language", Locale.getDefault().toLanguageTag());
                    rb.header("Authorization", accessToken.getTokenType()+ " " + accessToken.getAccessToken());
                    return rb.build();
                } else {
                    Log.w(TAG, "Could not get refresh token, trying login.");

                    return loginForRequest(response);
                }
            } else {
                Log.w(TAG, "Could not get refresh token, trying login.");

                return loginForRequest(response);
            }
        }
    }

    /**
     * Logs in with the single stored user and, on success, stores the returned token and rebuilds
     * the request as the refresh path does. Returns null, which tells OkHttp to stop retrying,
     * when no user is stored, the call throws, or the reply is unsuccessful or empty.
     */
    private Request loginForRequest(okhttp3.Response response) {
        MUser user = SQLite.select()
                .from(MUser.class)
                .querySingle();
        if (user != null) {
            LoginRequest login = new LoginRequest(user);
            Call<MAccessToken> loginCall = loginService.getToken(
                    login.getUsername(),
                    login.getPassword(),
                    login.getGrantType(),
                    login.getClientSecret(),
                    login.getClientId());

            Response<MAccessToken> tokenResponse = null;
            try {
                tokenResponse = loginCall.execute();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            if (tokenResponse.isSuccessful() && tokenResponse.body() != null) {
                // successful
                MAccessToken aToken = tokenResponse.body();
                if (aToken != null) {
                    // With no token stored yet (or deleted) the answer becomes the stored token.
                    if (accessToken == null) accessToken = new MAccessToken();
                    accessToken.setAccessToken(aToken.getAccessToken());
                    accessToken.setRefreshToken(aToken.getRefreshToken());
                    accessToken.setExpiresIn(aToken.getExpiresIn());
                    accessToken.setScope(aToken.getScope());
                    accessToken.setTokenType(aToken.getTokenType());

                    // save rather than update, since the object may have been created just above.
                    DatabaseUtils.save(accessToken);

                    Request.Builder rb = response.request().newBuilder();
                    rb.header("Accept", "application/json");
                    rb.header("Accept-Language", Locale.getDefault().toLanguageTag());
                    rb.header("Authorization", accessToken.getTokenType() + " " + accessToken.getAccessToken());
                    return rb.build();
                }
            }
        }

        return null;
    }
}
