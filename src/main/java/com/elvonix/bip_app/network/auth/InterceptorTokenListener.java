/*
 * Keeps TokenInterceptor's cached access token in step with the database. A delete clears the
 * field; any other model change reloads the single stored row rather than using the passed model.
 * Table-level changes are ignored.
 */
package com.elvonix.bip_app.network.auth;

import android.util.Log;
import com.raizlabs.android.dbflow.runtime.DirectModelNotifier.ModelChangedListener;

import com.elvonix.bip_app.model.MAccessToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel.Action;

class InterceptorTokenListener implements ModelChangedListener<MAccessToken> {

    final TokenInterceptor tokenInterceptor;

    InterceptorTokenListener(TokenInterceptor AuthTokenListener)
    {
        tokenInterceptor = AuthTokenListener;
    }

    @Override
    public void onModelChanged(MAccessToken accessToken, Action action) {
        Log.d(tokenInterceptor.TAG, "mToken updated: "+accessToken.toString() + " - " + action.toString());
        // The field is written directly, which relies on its package-private access.
        if(action != Action.DELETE) {
            tokenInterceptor.accessToken = SQLite.select()
                    .from(MAccessToken.class)
                    .querySingle();
        } else {
            tokenInterceptor.accessToken = null;
        }
    }

    @Override
    public void onTableChanged(Class<?> aClass, Action action) {

    }
}
