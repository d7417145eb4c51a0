/*
 * Sets up process-wide services once, when the app process starts: the database, an event-bus
 * subscriber for alarms, the in-app feedback prompt, crash reporting and push notifications.
 * onCreate runs these in order after super.onCreate(). The feedback collectors are attached to the
 * shared Amplify instance before configureFeedback adds the rules that decide when the prompt may
 * appear. The push notification builder gets all its settings before it is started.
 */
package com.elvonix.bip_app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.notification.NotificationOpenedHandler;
import com.elvonix.bip_app.sensing.AlarmScheduler;
import com.elvonix.bip_app.util.FeedbackEmail;
import com.github.stkent.amplify.feedback.GooglePlayStoreFeedbackCollector;
import com.github.stkent.amplify.feedback.IFeedbackCollector;
import com.github.stkent.amplify.tracking.Amplify;
import com.github.stkent.amplify.tracking.PromptInteractionEvent;
import com.github.stkent.amplify.tracking.rules.CooldownDaysRule;
import com.github.stkent.amplify.tracking.rules.GooglePlayStoreRule;
import com.github.stkent.amplify.tracking.rules.MaximumCountRule;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class MainApplication extends Application {

    // Configures the rules that decide when the feedback prompt is shown.
    public void configureFeedback(final Amplify feedbackBuilder) {
        feedbackBuilder.addEnvironmentBasedRule(new GooglePlayStoreRule());
        // Cooldowns are counted in days: the prompt waits 10 days after install, and 7 days after
        // the last recorded crash or app update.
        feedbackBuilder.setInstallTimeCooldownDays(10);
        feedbackBuilder.setLastCrashTimeCooldownDays(7);
        feedbackBuilder.setLastUpdateTimeCooldownDays(7);
        // Caps how often each outcome may be recorded: one positive, two critical and three
        // declines, with the last two also needing 30 days since their previous occurrence.
        feedbackBuilder.addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK, new MaximumCountRule(1));
        feedbackBuilder.addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK, new MaximumCountRule(2));
        feedbackBuilder.addLastEventTimeRule(PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK, new CooldownDaysRule(30L));
        feedbackBuilder.addTotalEventCountRule(PromptInteractionEvent.USER_DECLINED_FEEDBACK, new MaximumCountRule(3));
        feedbackBuilder.addLastEventTimeRule(PromptInteractionEvent.USER_DECLINED_FEEDBACK, new CooldownDaysRule(30L));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseManager.initialize(this);
        // Answers the mood reminder screen (EditMoodReminderActivity) with the alarm list's time.
        org.greenrobot.eventbus.EventBus.getDefault().register(new AlarmScheduler(this, result -> { }));

        // initSharedInstance gives the process-wide Amplify instance, which the positive and
        // critical collectors below are attached to.
        Amplify feedback = Amplify.initSharedInstance(this);

        // Positive feedback sends the user to this package's Play Store listing, while critical
        // feedback goes to an email-based collector.
        feedback.setPositiveFeedbackCollectors(new IFeedbackCollector[]{
                new GooglePlayStoreFeedbackCollector("com.elvonix.bip_app")
        });

        feedback.setCriticalFeedbackCollectors(new IFeedbackCollector[]{
                new FeedbackEmail(getApplicationContext(), "feedback@mail.example")
        });

        // The rules are applied to the object returned by a second call to Amplify.initSharedInstance(this), not to the
        // feedback variable.
        configureFeedback(Amplify.initSharedInstance(this));

        CrashlyticsCore core = new CrashlyticsCore.Builder().build();
        // Crashlytics is started through Fabric with a default-built core, so crash reports are
        // gathered from process start onward.
        Fabric.with(this, new Crashlytics.Builder().core(core).build(), new Crashlytics());

        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground show as system
        // notifications, the device unsubscribes when the user disables notifications, and taps
        // are routed to NotificationOpenedHandler.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.setNotificationOpenedHandler(new NotificationOpenedHandler(this));
        // init() is called only after all builder settings are made.
        builder.init();
    }

    /**
     * Only calls the superclass, so no shutdown work is done for the services started in onCreate.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
