package com.elvonix.bip_app;

import android.content.Context;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.MAccessToken;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.network.rest.model.LoginRequest;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import standin.RestBackend;

/** Test support: a user registered on the REST stand-in and signed in as the sign-in page does. */
public final class SignedIn {

    public static RestBackend signIn(Context context) throws Exception {
        // The database stand-in stays open across tests in one JVM: open it on this test's files.
        DatabaseManager.resetDatabase();
        DatabaseManager.initialize(context);
        RestBackend rest = StandIns.rest(context);
        MUser user = new MUser();
        user.setUsername("anna@example.org");
        user.setUsernamePlain("anna@example.org");
        user.setPassword("secret12");
        RestServiceFactory factory = new RestServiceFactory(context);
        if (!factory.getRegisterService().register(user).execute().isSuccessful()) throw new AssertionError("not registered");
        LoginRequest login = new LoginRequest(user);
        MAccessToken token = factory.getLoginService().getToken(login.getUsername(), login.getPassword(),
                login.getGrantType(), login.getClientSecret(), login.getClientId()).execute().body();
        user.save();
        token.save();
        return rest;
    }
}
