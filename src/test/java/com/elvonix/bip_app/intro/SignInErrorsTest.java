/*
 * Drives the intro's register page against the REST backend set up by StandIns.rest and checks how
 * errors reach the user. One account is registered directly through RestServiceFactory. The page
 * is then tried with that taken name, with a wrong password, and with the right one. Each error
 * must show its own dialog and leave the register button usable. A second test stops the backend
 * and expects the button to come back enabled on both paths.
 */
package com.elvonix.bip_app.intro;

import static com.elvonix.bip_app.Wait.until;
import static com.elvonix.bip_app.intro.IntroFlowTest.registerPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.StandIns;
import com.elvonix.bip_app.activities.IntroActivity;
import com.elvonix.bip_app.fragments.PageRoboExplainSettingOfHome;
import com.elvonix.bip_app.fragments.PageRoboRegister;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInErrorsTest {

    /**
     * Polls until the newest AlertDialog is showing with the given string resource as its message,
     * then dismisses it, so a later wait cannot succeed on this same dialog because it no longer
     * shows.
     */
    static void awaitDialog(Application app, int message) throws Exception {
        until(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && app.getString(message).contentEquals(shadowOf(dialog).getMessage());
        });
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    @Test
    public void takenUsernameAndBadCredentialsShowDialogsAndTheRightPasswordSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.rest(app);
        MUser user = new MUser();
        user.setUsername("ben");
        user.setPassword("pw1");
        // The account exists before any page runs, and 201 is the status asserted for creating it.
        assertEquals(201, new RestServiceFactory(app).getRegisterService().register(user).execute().code());

        // The false flag here leads to the already-exists dialog and the true flag below to bad
        // credentials, so the flag picks registering or signing in.
        IntroActivity taken = registerPage("ben", "other", false);
        awaitDialog(app, R.string.robo_register_user_already_exists);
        assertTrue(taken.findViewById(R.id.page_register_btnRegister).isEnabled());
        assertTrue(taken.getCurrentPage() instanceof PageRoboRegister);

        IntroActivity wrong = registerPage("ben", "wrong", true);
        awaitDialog(app, R.string.robo_register_user_bad_credentials);
        assertTrue(wrong.findViewById(R.id.page_register_btnRegister).isEnabled());

        IntroActivity signIn = registerPage("ben", "pw1", true);
        until(() -> signIn.getCurrentPage() instanceof PageRoboExplainSettingOfHome);
    }

    @Test
    public void unreachableServerLetsTheUserTryAgain() throws Exception {
        // Calling stop() on what StandIns.rest returns is what leaves the page without a reachable
        // server for both attempts below.
        StandIns.rest(RuntimeEnvironment.getApplication()).stop();
        IntroActivity register = registerPage("cleo", "pw", false);
        until(() -> register.findViewById(R.id.page_register_btnRegister).isEnabled());
        IntroActivity signIn = registerPage("cleo", "pw", true);
        until(() -> signIn.findViewById(R.id.page_register_btnRegister).isEnabled());
    }
}
