/*
 * Robolectric tests of doctor pairing, from entering a doctor code through payment, pairing,
 * revoking and editing to the sync of the local table. Before each test, SignedIn.signIn returns
 * the backend, which then accepts code DOC1. ApiV1 reads and changes the server's pairings the
 * same way the app does. Each test builds DoctorPairingActivity and drives its fragments and the
 * code dialog. It then checks the server list together with the local DBFlow MDoctorPairing rows.
 * Purchases are set with TestPurchases before the activity is built, so the billing state is
 * already known when a code is checked.
 */
package com.elvonix.bip_app.pairing;

import static com.elvonix.bip_app.Wait.until;
import com.android.billingclient.api.TestPurchases;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.elvonix.bip_app.SignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.activities.DoctorPairingActivity;
import com.elvonix.bip_app.fragments.DoctorAddFragment;
import com.elvonix.bip_app.fragments.DoctorListFragment;
import com.elvonix.bip_app.fragments.DoctorPaymentInfoFragment;
import com.elvonix.bip_app.model.MDoctorPairing;
import com.elvonix.bip_app.network.rest.service.bip_app.ApiV1;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.google.android.material.textfield.TextInputLayout;
import java.util.List;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import standin.RestBackend;

@RunWith(RobolectricTestRunner.class)
public class DoctorPairingTest {
    /**
     * Set anew before every test by signIn; rest seeds the codes the server knows, and api reads
     * the pairings back from it.
     */
    Context context;
    RestBackend rest;
    ApiV1 api;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        rest = SignedIn.signIn(context);
        api = new RestServiceFactory(context).getApiV1Service();
        // Every test here can check DOC1; tests that need a second code add it themselves.
        rest.addDoctorCode("DOC1", 1);
    }

    @After
    public void closeDatabase() {
        // lets ButterKnife's click debounce (static) go again before the next test
        ShadowLooper.idleMainLooper();
        // Removes the stored rows, so each test's querySingle calls see only the rows that test
        // made.
        DatabaseManager.resetDatabase();
    }

    /**
     * The fragment in this container shows the current step (list, payment info or add/edit form),
     * so tests tell the step by its class.
     */
    static Fragment shown(DoctorPairingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.doctor_fragment_container);
    }

    /**
     * Asks the server directly with a synchronous execute, so the result does not depend on what
     * the app has synced locally.
     */
    List<MDoctorPairing> serverPairings() throws Exception {
        return api.getDoctorPairingList().execute().body().getResults();
    }

    /** Opens the code dialog from the list's button (unless it is open), enters the code and presses OK. */
    static DialogFragment enterCode(DoctorPairingActivity activity, String code) throws Exception {
        // A rejected code leaves the dialog open, so the FAB is clicked only when no dialog is
        // shown, and only once the list fragment that holds the FAB is on screen.
        if (activity.getSupportFragmentManager().findFragmentByTag("cancel_dialog") == null) {
            until(() -> shown(activity) instanceof DoctorListFragment);
            activity.findViewById(R.id.doctor_pairing_fab).performClick();
        }
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("cancel_dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel_dialog");
        // Lets the dialog's queued main-thread work run before its views are filled and clicked.
        ShadowLooper.idleMainLooper();
        ((TextView) dialog.getView().findViewById(R.id.doctor_code)).setText(code);
        dialog.getView().findViewById(R.id.doctor_code_btnOk).performClick();
        // Returned so callers can check the field's error or whether the dialog is still added.
        return dialog;
    }

    @Test
    public void unpaidCheckedCodeStopsAtPaymentInfo() throws Exception {
        // No purchase is owned here, so the checked code must stop at the payment info step.
        DoctorPairingActivity activity = Robolectric.buildActivity(DoctorPairingActivity.class).setup().get();
        enterCode(activity, "DOC1");
        until(() -> shown(activity) instanceof DoctorPaymentInfoFragment);
        assertTrue(((TextView) activity.findViewById(R.id.tv_doctor_pay_price)).getText().toString().contains("1.99"));
        // Pressing OK without a purchase must neither move on nor create a pairing on the server;
        // idling lets the click's handling run before the checks.
        activity.findViewById(R.id.doctor_pay_info_btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof DoctorPaymentInfoFragment);
        assertTrue(serverPairings().isEmpty());
    }

    @Test
    public void paidCodeIsPairedAndPurchaseConsumed() throws Exception {
        // The product is owned before the activity starts, so the code check finds it and pairs at
        // once; waiting for noneOwned then shows the purchase was consumed.
        TestPurchases.own(context, "doctor_pairing_01");
        DoctorPairingActivity activity = Robolectric.buildActivity(DoctorPairingActivity.class).setup().get();
        enterCode(activity, "DOC1");
        until(() -> shown(activity) instanceof DoctorAddFragment);
        assertTrue(serverPairings().get(0).isPaired());
        until(() -> TestPurchases.noneOwned(context));
        ((TextView) activity.findViewById(R.id.doctor_name)).setText("Dr. Weber");
        // Saving through the menu writes the typed name into the single local row, which
        // querySingle reads back.
        shadowOf(activity).clickMenuItem(R.id.action_edit_save);
        assertEquals("Dr. Weber", SQLite.select().from(MDoctorPairing.class).querySingle().getName());
    }

    @Test
    public void codeCheckRejectsUnknownPairedAndStoredCodes() throws Exception {
        // DOC2 exists on the server only for this test.
        rest.addDoctorCode("DOC2", 1);
        DoctorPairingActivity activity = Robolectric.buildActivity(DoctorPairingActivity.class).setup().get();
        // NOPE is unknown, so the dialog stays and its TextInputLayout gets an error instead of
        // closing.
        DialogFragment dialog = enterCode(activity, "NOPE");
        until(() -> ((TextInputLayout) dialog.getView().findViewById(R.id.doctor_code_til_ed_code)).getError() != null);
        // paired meanwhile elsewhere: the check answers it as paired
        api.pairDoctorPairing(api.checkDoctorPairing("DOC2").execute().body()).execute();
        // Already paired on the server, DOC2 closes the dialog window without moving on to payment
        // info.
        enterCode(activity, "DOC2");
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialog.isAdded());
        assertFalse(shown(activity) instanceof DoctorPaymentInfoFragment);
        // once synced, the stored code is refused without asking the server
        ((DoctorListFragment) shown(activity)).loadPairings();
        until(() -> SQLite.select().from(MDoctorPairing.class).querySingle() != null);
        enterCode(activity, "DOC2");
        // The refusal shows as a toast with the already-connected text.
        assertEquals(context.getString(R.string.doctor_code_dialog_already_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void revokeUnrevokeAndEditAreNotGated() throws Exception {
        // Pairing on the server before the activity starts makes the list show DOC1 with its
        // switch; no purchase is owned in this test.
        api.pairDoctorPairing(api.checkDoctorPairing("DOC1").execute().body()).execute();
        DoctorPairingActivity activity = Robolectric.buildActivity(DoctorPairingActivity.class).setup().get();
        until(() -> activity.findViewById(R.id.doctor_switch) != null);
        activity.findViewById(R.id.doctor_switch).performClick();
        // The switch only asks; the revoke happens on the alert's positive button, after which the
        // server timestamp becomes non-zero and the local row inactive.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> serverPairings().get(0).getPatRevokedTs() > 0);
        until(() -> !SQLite.select().from(MDoctorPairing.class).querySingle().isActive());
        // The same two steps undo the revoke, which sets the server timestamp back to 0.
        activity.findViewById(R.id.doctor_switch).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> serverPairings().get(0).getPatRevokedTs() == 0);
        // the list's sync writes the server state back; edit after it
        until(() -> SQLite.select().from(MDoctorPairing.class).querySingle().isActive());
        // As in closeDatabase, idling lets ButterKnife take the next click.
        ShadowLooper.idleMainLooper();

        ((View) activity.findViewById(R.id.doctor_switch).getParent()).performClick();
        until(() -> shown(activity) instanceof DoctorAddFragment);
        ((TextView) activity.findViewById(R.id.doctor_phone)).setText("0301234");
        shadowOf(activity).clickMenuItem(R.id.action_edit_save);
        // The phone is read back from the single local row after the menu save.
        assertEquals("0301234", SQLite.select().from(MDoctorPairing.class).querySingle().getPhone());
    }

    @Test
    public void pairingGoneFromServerIsDeletedLocally() throws Exception {
        // OLD1 is saved only locally and the server never knew it, so the sync must drop it.
        MDoctorPairing gone = new MDoctorPairing();
        gone.setCode("OLD1");
        DatabaseUtils.save(gone);
        api.pairDoctorPairing(api.checkDoctorPairing("DOC1").execute().body()).execute();
        // Only building the activity is needed; the wait below ends once the local table holds
        // exactly the server's DOC1.
        Robolectric.buildActivity(DoctorPairingActivity.class).setup();
        until(() -> SQLite.select().from(MDoctorPairing.class).queryList().size() == 1
                && "DOC1".equals(SQLite.select().from(MDoctorPairing.class).querySingle().getCode()));
    }
}
