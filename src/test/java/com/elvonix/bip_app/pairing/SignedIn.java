package com.elvonix.bip_app.pairing;

import android.content.Context;
import com.elvonix.bip_app.StandIns;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.MAccessToken;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.network.rest.model.LoginRequest;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import java.util.HashSet;
import java.util.concurrent.Callable;
import org.robolectric.shadows.ShadowLooper;
import standin.RestBackend;

/** Test support: a user registered on the REST stand-in and signed in as the onboarding does; waiting; paid billing. */
final class SignedIn {

    static RestBackend signIn(Context context) throws Exception {
        // The database stand-in stays open across tests in one JVM: open it on this test's files.
        DatabaseManager.resetDatabase();
        DatabaseManager.initialize(context);
        RestBackend rest = StandIns.rest(context);
        MUser user = new MUser();
        user.setUsername("patient");
        user.setUsernamePlain("patient");
        user.setPassword("secret");
        RestServiceFactory factory = new RestServiceFactory(context);
        factory.getRegisterService().register(user).execute();
        LoginRequest login = new LoginRequest(user);
        MAccessToken token = factory.getLoginService().getToken(login.getUsername(), login.getPassword(),
                login.getGrantType(), login.getClientSecret(), login.getClientId()).execute().body();
        user.save();
        token.save();
        return rest;
    }

    /** Only a test may own a SKU: the billing stand-in reads owned SKUs from here. */
    static void own(Context context, String sku) {
        HashSet<String> skus = new HashSet<>();
        skus.add(sku);
        context.getSharedPreferences("play_billing", Context.MODE_PRIVATE).edit().putStringSet("inapp", skus).commit();
    }

    static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
