/*
 * Tests BuddyPairingActivity against the server behind ApiV1 after signing in with SignedIn;
 * pairings are created, deleted and read on the server directly through the api, while the UI is
 * waited on with Wait.until as network work finishes. TestPurchases sets owned billing items for
 * the paid case. Each test builds the activity and checks which fragment buddy_fragment_container
 * shows; afterwards the main looper is idled and the local database reset.
 */
package com.elvonix.bip_app.pairing;

import static com.elvonix.bip_app.Wait.until;
import com.android.billingclient.api.TestPurchases;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.elvonix.bip_app.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.activities.BuddyPairingActivity;
import com.elvonix.bip_app.fragments.BuddyAddFragment;
import com.elvonix.bip_app.fragments.BuddyListFragment;
import com.elvonix.bip_app.fragments.BuddyPayPreviewFragment;
import com.elvonix.bip_app.model.MBuddyPairing;
import com.elvonix.bip_app.network.rest.service.bip_app.ApiV1;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import java.util.List;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuddyPairingTest {
    /**
     * Both are set in signIn before each test.
     */
    Context context;
    ApiV1 api;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SignedIn.signIn(context);
        api = new RestServiceFactory(context).getApiV1Service();
    }

    @After
    public void closeDatabase() {
        // lets ButterKnife's click debounce (static) go again before the next test
        ShadowLooper.idleMainLooper();
        // Only the local database is reset; server pairings are not deleted here.
        DatabaseManager.resetDatabase();
    }

    /**
     * Returns the fragment currently in the container, or null if there is none.
     */
    static Fragment shown(BuddyPairingActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        return fm.findFragmentById(R.id.buddy_fragment_container);
    }

    List<MBuddyPairing> serverPairings() throws Exception {
        // A synchronous Retrofit call; body() is null on an error response, which would throw
        // here.
        return api.getBuddyPairingList().execute().body().getResults();
    }

    @Test
    public void unpaidListSyncsAndStopsAtPayment() throws Exception {
        // A pairing created on the server without a purchase, so the list shows it unpaid.
        String code = api.createBuddyPairing(new MBuddyPairing()).execute().body().getCode();
        BuddyPairingActivity activity = Robolectric.buildActivity(BuddyPairingActivity.class).setup().get();
        // Waits until row 0 has view type 1, which is not the type 2 info row of an empty list.
        until(() -> shown(activity) instanceof BuddyListFragment
                && ((BuddyListFragment) shown(activity)).getAdapter().getItemViewType(0) == 1);
        // The list sync stored the server's pairing locally with the same code.
        MBuddyPairing stored = SQLite.select().from(MBuddyPairing.class).querySingle();
        assertEquals(code, stored.getCode());
        activity.findViewById(R.id.buddy_send_btn).performClick();
        ShadowLooper.idleMainLooper();
        // The share intent arrives wrapped in EXTRA_INTENT, as in a chooser intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));

        // With nothing bought, the add button leads to the pay preview and a dialog tagged
        // cancel_dialog.
        activity.findViewById(R.id.buddy_pairing_fab).performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("cancel_dialog") != null);
        assertTrue(shown(activity) instanceof BuddyPayPreviewFragment);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("cancel_dialog");
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_doctor_pay_price)).getText().toString().contains("1.99"));
        dialog.getView().findViewById(R.id.buddy_pay_btnOk).performClick();
        until(() -> true);
        assertFalse(shown(activity) instanceof BuddyAddFragment);
        // Still one pairing on the server: none was created without payment.
        assertEquals(1, serverPairings().size());
    }

    @Test
    public void paidCreatesCodeAndConsumesPurchase() throws Exception {
        // Owning the product lets the activity create a code straight away.
        TestPurchases.own(context, "buddy_pairing_01");
        BuddyPairingActivity activity = Robolectric.buildActivity(BuddyPairingActivity.class).setup().get();
        until(() -> shown(activity) instanceof BuddyAddFragment
                && ((TextView) activity.findViewById(R.id.buddy_code)).length() > 0);
        String code = ((TextView) activity.findViewById(R.id.buddy_code)).getText().toString();
        assertEquals(code, serverPairings().get(0).getCode());
        assertEquals(code, SQLite.select().from(MBuddyPairing.class).querySingle().getCode());
        // Waits for the purchase to be consumed.
        until(() -> TestPurchases.noneOwned(context));
    }

    @Test
    public void revokeUnrevokeAndEditAreNotGated() throws Exception {
        api.createBuddyPairing(new MBuddyPairing()).execute();
        BuddyPairingActivity activity = Robolectric.buildActivity(BuddyPairingActivity.class).setup().get();
        until(() -> activity.findViewById(R.id.buddy_switch) != null);
        activity.findViewById(R.id.buddy_switch).performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirms the revoke in the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> serverPairings().get(0).isRevoked());
        until(() -> activity.findViewById(R.id.buddy_switch) != null);
        activity.findViewById(R.id.buddy_switch).performClick();
        until(() -> !serverPairings().get(0).isRevoked());
        Thread.sleep(300); // the list's sync after the update writes the server state back; edit after it
        ShadowLooper.idleMainLooper();

        until(() -> activity.findViewById(R.id.buddy_switch) != null);
        ((View) activity.findViewById(R.id.buddy_switch).getParent()).performClick();
        until(() -> shown(activity) instanceof BuddyAddFragment);
        ((TextView) activity.findViewById(R.id.buddy_name)).setText("Anna");
        CheckBox mood = activity.findViewById(R.id.shared_data_mood);
        // Flipping the current state keeps the test valid whatever the sharing default is.
        boolean shareMood = !mood.isChecked();
        mood.setChecked(shareMood);
        shadowOf(activity).clickMenuItem(R.id.action_edit_save);
        // Waits until the server reports the new mood-sharing flag.
        until(() -> serverPairings().get(0).getSharedData().isMoodSet() == shareMood);
        assertTrue(shown(activity) instanceof BuddyListFragment);
        // name and phone stay on the phone
        assertEquals("Anna", SQLite.select().from(MBuddyPairing.class).querySingle().getBuddy());
        // The server has no buddy name.
        assertEquals(null, serverPairings().get(0).getBuddy());
    }

    @Test
    public void pairingGoneFromServerLeavesTheList() throws Exception {
        String code = api.createBuddyPairing(new MBuddyPairing()).execute().body().getCode();
        BuddyPairingActivity activity = Robolectric.buildActivity(BuddyPairingActivity.class).setup().get();
        until(() -> shown(activity) instanceof BuddyListFragment
                && ((BuddyListFragment) shown(activity)).getAdapter().getItemViewType(0) == 1);
        // Deleted on the server behind the activity's back; loadPairings then reloads the list.
        api.deleteBuddyPairing(code).execute();
        BuddyListFragment list = (BuddyListFragment) shown(activity);
        list.loadPairings();
        until(() -> list.getAdapter().getItemViewType(0) == 2); // the info item of an empty list
    }
}
