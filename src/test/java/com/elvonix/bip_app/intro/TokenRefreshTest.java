/*
 * Checks how the client answers a 401 from the REST backend, in two stages that share one stored
 * user and one token row. First the saved user lets a call with no token succeed and leaves a
 * token in the database. Then the user is deleted and the access token overwritten, and the same
 * call must still succeed and replace both tokens.
 */
package com.elvonix.bip_app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.elvonix.bip_app.StandIns;
import com.elvonix.bip_app.model.MAccessToken;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void a401SignsInWithTheStoredUserOrRefreshesTheStoredToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.rest(app);
        RestServiceFactory services = new RestServiceFactory(app);
        MUser user = new MUser();
        user.setUsername("cara");
        user.setPassword("pw");
        services.getRegisterService().register(user).execute();
        // Saving the user locally gives the 401 handling credentials to sign in with, and deleting
        // it later forces the refresh path instead.
        user.save();

        // No token stored yet: the 401 signs in with the stored user and stores the token.
        assertEquals(200, services.getApiV1Service().listMood().execute().code());
        MAccessToken token = SQLite.select().from(MAccessToken.class).querySingle();
        // Kept so the second stage can show that a new refresh token was issued as well.
        String refreshToken = token.getRefreshToken();

        // A stale access token with no user to sign in: the 401 is answered with the refresh token.
        user.delete();
        token.setAccessToken("stale");
        // Written to the database so the client reads the stale value on its next request.
        token.update();
        assertEquals(200, services.getApiV1Service().listMood().execute().code());
        token = SQLite.select().from(MAccessToken.class).querySingle();
        assertNotEquals("stale", token.getAccessToken());
        assertNotEquals(refreshToken, token.getRefreshToken());
    }
}
