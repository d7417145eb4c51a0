package com.elvonix.bip_app.network.auth;

import android.content.Context;

import c.f.a.a.e.a.t;

import com.elvonix.bip_app.model.MAccessToken;
import com.raizlabs.android.dbflow.runtime.i;

import f.E;
import f.M;
import f.S;

import java.io.IOException;
import java.util.Locale;

/**
 * Adds Accept, Accept-Language and the token's Authorization header only to requests that lack
 * one.
 */
public class TokenInterceptor implements E {
    public static final String TAG = TokenInterceptor.class.getSimpleName();

    private Context              context;
    MAccessToken          accessToken;

    public TokenInterceptor(Context context)
    {
        if(context == null) throw new IllegalArgumentException("context == null");
        this.context = context;

        i.a().a(MAccessToken.class, new InterceptorTokenListener(this));

        accessToken = t.a()
                                     .a(MAccessToken.class)
                                     .j();
    }

    @Override
    public S a(E.a_2 chain) throws IOException {
        M originalRequest = chain.request();
        M newRequest;
        //Build new request
        if(!hasAuthorizationHeader(originalRequest))
        {
            // Without a stored token the original request is sent unchanged.
            if(accessToken != null) {

                M.a_2 builder = originalRequest.f();
                builder.a("Accept", "application/json"); //if necessary, say to consume JSON

                builder.a("Accept-Language", Locale.getDefault().toLanguageTag());
                builder.a("Authorization", accessToken.getTokenType() + " " + accessToken.getAccessToken());

                builder.a(originalRequest.e(), originalRequest.a()); //override request method
                newRequest = builder.a(); //rebuild new request
                return chain.a(newRequest); //perform the rebuilt request
            }
        }

        return chain.a(originalRequest);
    }

    private boolean hasAuthorizationHeader(M request) {
        if(request.c().a().contains("Authorization"))
            return true;
        return false;
    }
}
