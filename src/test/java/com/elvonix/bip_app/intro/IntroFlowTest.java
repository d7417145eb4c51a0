/*
 * Drives IntroActivity under Robolectric: the manifest's launcher opens the welcome page,
 * registration against a local REST server leads through the home place and permission pages to
 * MainActivity, and every page must survive activity recreation. Page changes and saved rows come
 * from work posted to the main looper or run on background threads, so each step idles the looper
 * or waits with until before asserting.
 */
package com.elvonix.bip_app.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.StandIns;
import static com.elvonix.bip_app.Wait.until;
import com.elvonix.bip_app.activities.IntroActivity;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.fragments.PageRoboCompleted;
import com.elvonix.bip_app.fragments.PageRoboExplainSettingOfHome;
import com.elvonix.bip_app.fragments.PageRoboPlacePicker;
import com.elvonix.bip_app.fragments.PageRoboRegister;
import com.elvonix.bip_app.model.MAccessToken;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.processing.DbIntentService;
import com.elvonix.bip_app.views.LockableViewPager.LockMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {

    /**
     * The idle runs what the click posted to the main looper, so callers can assert as soon as
     * this returns.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts a fresh intro, taps next once to reach the register page, checks that swiping is
     * locked and next is hidden there, fills the fields and taps register; it does not wait for
     * the server's reply, so callers must.
     */
    static IntroActivity registerPage(String user, String password, boolean alreadyRegistered) {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        click(activity, R.id.page_activity_rightButton);
        assertTrue(activity.getCurrentPage() instanceof PageRoboRegister);
        assertEquals(LockMode.TOUCH_LOCKED, activity.getLockMode());
        assertFalse(activity.findViewById(R.id.page_activity_rightButton).isShown());
        View page = activity.getCurrentPage().getView();
        ((TextView) page.findViewById(R.id.page_register_tvUsername)).setText(user);
        ((TextView) page.findViewById(R.id.page_register_tvPassword)).setText(password);
        ((TextView) page.findViewById(R.id.page_register_tvConfirmPassword)).setText(password);
        if (alreadyRegistered) page.findViewById(R.id.page_register_switchAlreadyRegistered).performClick();
        click(activity, R.id.page_register_btnRegister);
        return activity;
    }

    @Test
    public void startShowsTheWelcomePage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher really is IntroActivity before building it from that
        // intent.
        assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        assertEquals("Welcome", ((TextView) activity.findViewById(R.id.tv_robo_welcome_intro_title)).getText().toString());
        TextView next = activity.findViewById(R.id.page_activity_rightButton);
        assertEquals("Next", next.getText().toString());
        assertTrue(next.isShown());
    }

    @Test
    public void registerThenPlaceAndPermissionsLeadToMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before the activity is built so the register request goes to this server on its
        // free port.
        StandIns.rest(app);
        IntroActivity activity = registerPage("anna", "secret", false);
        // The reply arrives off the main thread; until polls for up to a minute, and the page
        // change marks a successful registration, after which swiping is unlocked again.
        until(() -> activity.getCurrentPage() instanceof PageRoboExplainSettingOfHome);
        assertEquals(LockMode.UNLOCKED, activity.getLockMode());
        // The page change alone does not show that the token is stored, so the test also waits for
        // its row.
        until(() -> SQLite.select().from(MAccessToken.class).querySingle() != null);
        assertEquals("anna", SQLite.select().from(MUser.class).querySingle().getUsername());

        click(activity, R.id.page_activity_rightButton);
        PageRoboPlacePicker picker = (PageRoboPlacePicker) activity.getCurrentPage();
        assertTrue(picker.getView().findViewById(R.id.btn_robo_intro).isShown()); // the template hides it on the other pages
        picker.getView().findViewById(R.id.btn_robo_intro).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Location home = new Location("gps");
        home.setLatitude(52.52);
        home.setLongitude(13.40);
        // Answers the place picker's request for a result with the location above under the
        // "location" extra.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("location", home));
        // Robolectric records started services without running them, so the test runs
        // DbIntentService itself with the captured intent; the wait below shows it stored the
        // label.
        Robolectric.buildService(DbIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        until(() -> SQLite.select().from(MLocationLabel.class).querySingle() != null);
        MLocationLabel label = SQLite.select().from(MLocationLabel.class).querySingle();
        assertEquals(2, label.getType());
        assertEquals(52.52, label.getLatitude(), 1e-6);

        // Runs tasks posted with delays of up to 500 ms, so the permission request read next has
        // been made.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // the user grants exactly what the dialog asks for
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Robolectric does not answer permission requests, so the test grants them on the
        // application and delivers the result to the activity itself, with every permission
        // granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]); // PERMISSION_GRANTED is 0
        ShadowLooper.idleMainLooper();
        // Granting everything moves the intro to its last page and shows the all-permissions
        // toast.
        assertEquals(app.getString(R.string.all_permissions_received), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getCurrentPage() instanceof PageRoboCompleted);

        click(activity, R.id.page_activity_finalButton);
        Intent main = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Tapping the final button both starts MainActivity and finishes the intro.
        assertTrue(activity.isFinishing());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // Once the intro has been completed, a new IntroActivity forwards straight to MainActivity
        // and finishes, so the intro is not shown again.
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void everyPageSurvivesRecreation() {
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        // Starting at page 1 makes size - 1 jumps, e.g. 5 pages give 4, ending on the last page;
        // recreating after each jump checks that every page restores from saved state.
        for (int page = 1; page < intro.get().getPages().size(); page++) {
            intro.get().jumpToNextPage();
            ShadowLooper.idleMainLooper();
            intro.recreate();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(intro.get().getCurrentPage() instanceof PageRoboCompleted);
    }
}
