/*
 * Adds the cached access token, plus JSON Accept and locale headers, to each outgoing request that
 * has no Authorization header yet. Requests that already carry that header, and any request while
 * no token is cached, go through unchanged. The token is loaded once at construction and then kept
 * current by an InterceptorTokenListener.
 */
package com.elvonix.bip_app.network.auth;

import android.content.Context;
import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;

import com.elvonix.bip_app.model.MAccessToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;

public class TokenInterceptor implements Interceptor {
    public static final String TAG = TokenInterceptor.class.getSimpleName();

    private Context              context;
    /**
     * Package-private so InterceptorTokenListener can swap or clear it; read on every intercepted
     * request.
     */
    MAccessToken          accessToken;

    public TokenInterceptor(Context context)
    {
        if(context == null) throw new IllegalArgumentException("context == null");
        this.context = context;

        DirectModelNotifier.get().registerForModelChanges(MAccessToken.class, new InterceptorTokenListener(this));

        accessToken = SQLite.select()
                                     .from(MAccessToken.class)
                                     .querySingle();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request newRequest;
        //Build new request
        if(!hasAuthorizationHeader(originalRequest))
        {
            if(accessToken != null) {

                Request.Builder builder = originalRequest.newBuilder();
                builder.header("Accept", "application/json"); //if necessary, say to consume JSON

                builder.header("Accept-Language", Locale.getDefault().toLanguageTag());
                builder.header("Authorization", accessToken.getTokenType() + " " + accessToken.getAccessToken());

                // Keeps the original method and body, so the rebuilt request differs only in the
                // three headers.
                builder.method(originalRequest.method(), originalRequest.body()); //override request method
                newRequest = builder.build(); //rebuild new request
                return chain.proceed(newRequest); //perform the rebuilt request
            }
        }

        return chain.proceed(originalRequest);
    }

    private boolean hasAuthorizationHeader(Request request) {
        // Only presence is checked: an Authorization header with any value, even empty, counts.
        if(request.headers().names().contains("Authorization"))
            return true;
        return false;
    }
}
