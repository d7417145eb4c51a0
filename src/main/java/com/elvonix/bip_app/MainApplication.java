package com.elvonix.bip_app;

import android.app.Application;

import c.b.c.a.c.c.b_2;
import c.b.c.a.c.c.c_2;
import c.b.c.a.c.d_2;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.notification.NotificationOpenedHandler;
import com.elvonix.bip_app.sensing.AlarmScheduler;
import com.elvonix.bip_app.util.FeedbackEmail;
import com.onesignal.la;

import io.fabric.sdk.android.Fabric;

public class MainApplication extends Application {

    // Configures the rules that decide when the feedback prompt is shown.
    public void configureFeedback(final c.b.c.a.c.a_2 feedbackBuilder) {
        feedbackBuilder.a(new b_2());
        feedbackBuilder.a(10);
        feedbackBuilder.c(7);
        feedbackBuilder.b(7);
        feedbackBuilder.b(d_2.USER_GAVE_POSITIVE_FEEDBACK, new c_2(1));
        feedbackBuilder.b(d_2.USER_GAVE_CRITICAL_FEEDBACK, new c_2(2));
        feedbackBuilder.a(d_2.USER_GAVE_CRITICAL_FEEDBACK, new c.b.c.a.c.c.a_2(30L));
        feedbackBuilder.b(d_2.USER_DECLINED_FEEDBACK, new c_2(3));
        feedbackBuilder.a(d_2.USER_DECLINED_FEEDBACK, new c.b.c.a.c.c.a_2(30L));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The database is initialised before feedback, crash reporting and notification setup.
        DatabaseManager.initialize(this);
        // Answers the mood reminder screen (EditMoodReminderActivity) with the alarm list's time.
        org.greenrobot.eventbus.EventBus.getDefault().register(new AlarmScheduler(this, result -> { }));

        c.b.c.a.c.a_2 feedback = c.b.c.a.c.a_2.a(this);

        feedback.b(new c.b.c.a.a.c_2[]{
                new c.b.c.a.a.b_2("com.elvonix.bip_app")
        });

        feedback.a(new c.b.c.a.a.c_2[]{
                new FeedbackEmail(getApplicationContext(), "feedback@mail.example")
        });

        // The rules are applied to the object returned by a second call to a_2.a(this), not to the
        // feedback variable.
        configureFeedback(c.b.c.a.c.a_2.a(this));

        CrashlyticsCore core = new CrashlyticsCore.Builder().build();
        // Crashlytics is given a core built with default builder settings.
        Fabric.with(this, new Crashlytics.Builder().core(core).build(), new Crashlytics());

        la.a_2 builder = la.g(this);
        builder.a(la.l.Notification);
        builder.a(true);
        builder.a(new NotificationOpenedHandler(this));
        // a() is called only after all builder settings are made.
        builder.a();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
