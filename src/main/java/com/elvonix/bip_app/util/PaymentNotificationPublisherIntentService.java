/*
 * Schedules and shows a reminder notification that opens ValuationIntroActivity with its parent
 * stack. schedule calls scheduleAlarm, which returns early if a valuation was purchased, a
 * feedback mail timestamp is stored, or the published flag is already set. Otherwise it sets count
 * RTC_WAKEUP alarms that start this service with ACTION_PUBLISH, and then sets the flag so that
 * later calls do nothing. onHandleIntent checks for a purchase again before showing the
 * notification.
 */
package com.elvonix.bip_app.util;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.ValuationIntroActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class PaymentNotificationPublisherIntentService extends IntentService {

    public static final String TAG = PaymentNotificationPublisherIntentService.class.getSimpleName();
    public static final String ACTION_PUBLISH =
            KeyBuilder.actionName(TAG,"PUBLISH_PAYMENT_NOTIFICATION");
    public static final long REMINDER_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(15l);
    public static final long FOLLOW_UP_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(3l);

    public PaymentNotificationPublisherIntentService() {
      super(TAG);
    }

    public static void schedule(Context context) {
        // Example: installed 2 days ago, so 2 < 15 and the first alarm is set 15 days from now at
        // 18:00, followed by alarms 3 and 6 days after it. Installed 20 days ago, the interval
        // drops to one day, so the alarms fall tomorrow at 18:00 and then 3 and 6 days later.
        scheduleAlarm(context, REMINDER_INTERVAL_MILLIS, 18, 0, FOLLOW_UP_INTERVAL_MILLIS, 3);
    }

    private void showNotification(Context context) {
        Intent actionIntent = new Intent(context, ValuationIntroActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(actionIntent);
        // A fixed request code with FLAG_UPDATE_CURRENT means every notification reuses one
        // PendingIntent, updated in place.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Drawable heartDrawable = context.getResources().getDrawable(R.drawable.ic_heart_info);
        // setLargeIcon takes a Bitmap, so the drawable is drawn onto a canvas at its intrinsic
        // size, which must be positive for createBitmap.
        Bitmap bitmap= Bitmap.createBitmap(heartDrawable.getIntrinsicWidth(), heartDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        heartDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        heartDrawable.draw(canvas);

        NotificationCompat.Builder b = new NotificationCompat.Builder(context);
        b.setLargeIcon(bitmap);
        b.setSmallIcon(R.drawable.ic_notification);
        b.setContentTitle(context.getString(R.string.initial_dashboard_card_valuate_app_title));
        b.setContentText(context.getString(R.string.valuation_notification_text));
        b.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        b.setAutoCancel(true);
        b.setContentIntent(resultPendingIntent);

        // A fixed notification id makes a later reminder replace one still showing, rather than
        // stacking a second.
        NotificationManagerCompat.from(context).notify(1983, b.build());

        // Log analytics event
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        if(firebaseAnalytics != null) {
            // Logs an event named by TAG with no parameters.
            firebaseAnalytics.logEvent(TAG, null);
        }
        else {
            AppLogger.error(TAG, "FirebaseAnalytics not available, firebaseAnalytics == null.");
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent != null) {
            String action = intent.getAction();
            if (ACTION_PUBLISH.equals(action)) {
                // The alarms stay scheduled after a purchase, so the purchase is checked again
                // each time an alarm fires.
                if(AppPreferences.hasAnyValuationPurchased(getApplicationContext())) {
                    return;
                }
                showNotification(getApplicationContext());
            }
        }
    }

    public static void scheduleAlarm(Context context,
                                     long alarmIntervalMillis,
                                     int hourOfDay, int minute,
                                     long setupIntervalMillis, int count) {

        if(AppPreferences.hasAnyValuationPurchased(context)) {
            return;
        }

        // Any positive stored timestamp blocks scheduling.
        if(AppPreferences.getValuationFeedbackMailTimestamp(context) > 0l) {
            return;
        }

        // The flag is set at the end of this method, so after one successful scheduling every
        // later call returns here.
        if(AppPreferences.getPaymentNotificationPublished(context, false)) {
            return;
        }

        // If the package lookup fails this stays 0, so the elapsed time is huge and the one-day
        // interval is chosen.
        long firstInstallTimeMillis = 0l;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            firstInstallTimeMillis = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        long currentDateTimeMillis = System.currentTimeMillis();
        // Check if the time since installation is at least the intended alarm interval
        if(currentDateTimeMillis - firstInstallTimeMillis >= alarmIntervalMillis) {
            // If the app was installed longer ago than the intended
            // alarm interval, use the interval of one day instead
            alarmIntervalMillis = TimeUnit.DAYS.toMillis(1l);
        }

        // Hour and minute are overwritten on the day reached by now plus the interval, while
        // seconds and milliseconds stay from now. Example: at 20:00 with a one-day interval, the
        // first alarm is the next day at 18:00, i.e. 22 hours later.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() + alarmIntervalMillis);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        long startMillis = calendar.getTimeInMillis();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The intents are otherwise identical, so the request code offset by i keeps each alarm's
        // PendingIntent distinct. Without it, FLAG_UPDATE_CURRENT would collapse them into one and
        // each am.set would replace the previous alarm.
        for (int i = 0; i < count; i++) {
            Intent intent = new Intent(context, PaymentNotificationPublisherIntentService.class);
            intent.setAction(ACTION_PUBLISH);
            am.set(AlarmManager.RTC_WAKEUP, startMillis + (i * setupIntervalMillis),
                    PendingIntent.getService(context, 666 + i, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Set only after all alarms are registered.
        AppPreferences.setPaymentNotificationPublished(context, true);
    }
}
