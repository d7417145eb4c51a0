package com.elvonix.bip_app.network.service;

import android.content.Context;
import android.preference.PreferenceManager;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.network.auth.TokenAuthenticator;
import com.elvonix.bip_app.network.auth.TokenInterceptor;
import com.elvonix.bip_app.network.rest.service.bip_app.ApiV1;
import com.elvonix.bip_app.network.rest.service.bip_app.LoginService;
import com.elvonix.bip_app.network.rest.service.bip_app.RefreshTokenService;
import com.elvonix.bip_app.network.rest.service.bip_app.RegisterService;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services against the base URL of the setting rest_base_url (default: the
 * string resource of that name). Only
 * the ApiV1 client carries the token interceptor and authenticator; the token and register calls
 * go out without them, so a failed login does not call the authenticator again.
 */
public class RestServiceFactory {

    private final Context context;
    private final String baseUrl;
    private final GsonConverterFactory converterFactory;

    public RestServiceFactory(Context context) {
        this.context = context;
        this.baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("rest_base_url", context.getString(R.string.rest_base_url));
        // A plain Gson, as the models' own JSON uses: fields go under their @SerializedName names,
        // the few without one under their Java names (@Expose marks only some of them).
        this.converterFactory = GsonConverterFactory.create(new GsonBuilder().create());
    }

    private Retrofit build(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                // Callbacks on the main thread, as Retrofit does on Android (its check misses Robolectric).
                .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(context))
                .build();
    }

    public ApiV1 getApiV1Service() {
        // Built on demand: TokenAuthenticator creates a factory of its own for the token services.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor(context))
                .authenticator(new TokenAuthenticator(context))
                .build();
        return build(client).create(ApiV1.class);
    }

    public LoginService getLoginService() {
        return build(new OkHttpClient()).create(LoginService.class);
    }

    public RefreshTokenService getRefreshTokenService() {
        return build(new OkHttpClient()).create(RefreshTokenService.class);
    }

    public RegisterService getRegisterService() {
        return build(new OkHttpClient()).create(RegisterService.class);
    }
}
