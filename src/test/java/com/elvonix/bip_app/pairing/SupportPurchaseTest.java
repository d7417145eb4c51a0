/*
 * Robolectric tests of the valuation purchases and the payment reminders. openValuation goes from
 * ValuationIntroActivity to ValuationActivity, whose list has eight rows of ActionViewHolder
 * buttons. Purchases are set with TestPurchases and then checked through AppPreferences
 * timestamps, the rows' buttons and the thanks dialog. MainActivity schedules reminder alarms only
 * while no valuation is bought. Each alarm starts PaymentNotificationPublisherIntentService, which
 * is run here directly with handleIntent. Nothing is signed in, and the database is reset after
 * each test.
 */
package com.elvonix.bip_app.pairing;

import static com.elvonix.bip_app.Wait.until;
import com.android.billingclient.api.TestPurchases;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.activities.MainActivity;
import com.elvonix.bip_app.activities.ValuationActivity;
import com.elvonix.bip_app.activities.ValuationIntroActivity;
import com.elvonix.bip_app.adapters.ActionViewHolder;
import com.elvonix.bip_app.fragments.ValuationCancelDialogFragment;
import com.elvonix.bip_app.fragments.ValuationThanksDialogFragment;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.PaymentNotificationPublisherIntentService;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SupportPurchaseTest {
    /**
     * JUnit makes a new instance for each test, so this is read once per test.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // lets ButterKnife's click debounce (static) go again before the next test
        ShadowLooper.idleMainLooper();
        DatabaseManager.resetDatabase();
    }

    /**
     * The valuation screen is built from the very intent the intro's next button started, then the
     * test waits until its adapter holds all 8 items.
     */
    ValuationActivity openValuation() throws Exception {
        ValuationIntroActivity intro = Robolectric.buildActivity(ValuationIntroActivity.class).setup().get();
        intro.findViewById(R.id.intro_valuate_btn_next).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        ValuationActivity valuation = Robolectric.buildActivity(ValuationActivity.class, next).setup().get();
        until(() -> list(valuation).getAdapter() != null && list(valuation).getAdapter().getItemCount() == 8);
        return valuation;
    }

    static RecyclerView list(ValuationActivity activity) {
        return activity.findViewById(R.id.valuation_rv_container);
    }

    /**
     * Scrolling and idling lets the RecyclerView bind the row; findViewHolderForAdapterPosition
     * returns null for a position not laid out.
     */
    static ActionViewHolder row(ValuationActivity activity, int position) {
        RecyclerView rv = list(activity);
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return (ActionViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void cancelledPurchaseAsksForFeedback() throws Exception {
        ValuationActivity valuation = openValuation();
        // Position 2 is the first row with a state button; row 1 has none.
        ActionViewHolder first = row(valuation, 2);
        assertNull(row(valuation, 1).stateButton);

        // With nothing owned, the click ends in the cancel dialog and no purchase is recorded.
        first.stateButton.performClick();
        until(() -> valuation.getSupportFragmentManager().findFragmentByTag("cancel_dialog") != null);
        ValuationCancelDialogFragment cancel = (ValuationCancelDialogFragment) valuation.getSupportFragmentManager().findFragmentByTag("cancel_dialog");
        assertFalse(AppPreferences.hasAnyValuationPurchased(context));
        cancel.getDialog().findViewById(R.id.btn_right).performClick();
        ShadowLooper.idleMainLooper();
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does; its
        // SENDTO action and the stored feedback timestamp show the feedback path ran.
        Intent mail = shadowOf(valuation).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(AppPreferences.getValuationFeedbackMailTimestamp(context) > 0);
    }

    @Test
    public void newPurchaseIsRecordedAndThanked() throws Exception {
        ValuationActivity valuation = openValuation();
        // The product is owned only after the screen is open, so queryPurchases is what finds it
        // as a new purchase.
        TestPurchases.own(context, "valuation_2");
        valuation.getBillingHelper().queryPurchases();
        until(() -> valuation.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ValuationThanksDialogFragment);
        assertTrue(AppPreferences.getValuation2Purchased(context) > 0);
        // After valuation_2 is recorded, the button at position 3 is disabled while the one at
        // position 4 stays enabled.
        assertFalse(row(valuation, 3).stateButton.isEnabled());
        assertTrue(row(valuation, 4).stateButton.isEnabled());
    }

    @Test
    public void unpaidMainSchedulesRemindersThatOpenValuation() throws Exception {
        // With no valuation owned, starting MainActivity and idling schedules exactly 3 alarms.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(3, scheduled.size());
        // The first alarm's PendingIntent gives back the intent it holds, which is fed straight to
        // the service instead of firing the alarm.
        Intent publish = shadowOf(scheduled.get(0).operation).getSavedIntent();
        Robolectric.buildIntentService(PaymentNotificationPublisherIntentService.class, publish).create().handleIntent();
        Notification reminder = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1983);
        // The reminder's content PendingIntent holds more than one intent; the second one must
        // open ValuationIntroActivity.
        Intent open = shadowOf(reminder.contentIntent).getSavedIntents()[1];
        assertEquals(ValuationIntroActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void valuationPurchaseShowsBadgeAndStopsReminders() throws Exception {
        // Owned before MainActivity starts, so the premium badge shows and no reminder alarm is
        // scheduled.
        TestPurchases.own(context, "valuation_3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.header_iv_premium).getVisibility());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // a reminder already set goes quiet once a valuation is recorded
        AppPreferences.markValuation3Purchased(context);
        // No alarm exists here, so the publish intent is built by hand with the service's
        // ACTION_PUBLISH; handling it must post no reminder.
        Intent publish = new Intent(context, PaymentNotificationPublisherIntentService.class).setAction(PaymentNotificationPublisherIntentService.ACTION_PUBLISH);
        Robolectric.buildIntentService(PaymentNotificationPublisherIntentService.class, publish).create().handleIntent();
        assertNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1983));
    }
}
