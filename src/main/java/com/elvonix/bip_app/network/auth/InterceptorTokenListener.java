package com.elvonix.bip_app.network.auth;

import android.util.Log;

import com.elvonix.bip_app.model.MAccessToken;
import com.raizlabs.android.dbflow.runtime.i;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.c_2;

/**
 * On every change except DELETE, tokenInterceptor.accessToken is assigned from the same chain the
 * constructor uses; on DELETE it becomes null, so requests go out without added headers.
 */
class InterceptorTokenListener implements i.b_2<MAccessToken> {

    final TokenInterceptor tokenInterceptor;

    InterceptorTokenListener(TokenInterceptor AuthTokenListener)
    {
        tokenInterceptor = AuthTokenListener;
    }

    @Override
    public void a(MAccessToken accessToken, c_2.a_2 action) {
        Log.d(tokenInterceptor.TAG, "mToken updated: "+accessToken.toString() + " - " + action.toString());
        if(action != c_2.a_2.DELETE) {
            tokenInterceptor.accessToken = SQLite.select()
                    .from(MAccessToken.class)
                    .querySingle();
        } else {
            tokenInterceptor.accessToken = null;
        }
    }

    @Override
    public void a(Class<?> aClass, c_2.a_2 action) {

    }
}
