/*
 * Shared helpers for the mood tests: runServices, which tests call after UI actions and before
 * reading the database, and withText, a depth-first search for a view by its text.
 */
package com.elvonix.bip_app.mood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Method;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Runs the services the app started, one intent at a time, as Android would. */
final class Screens {

    /**
     * Robolectric gives each test a new Application, so this marks which one already has the
     * synchronous executors.
     */
    private static Application initialized;

    static void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (initialized != app) {
            try {
                // WorkManager runs its work on the calling thread; an IllegalStateException,
                // thrown if it was already initialised, is ignored.
                androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().setExecutor(Runnable::run).build());
            } catch (IllegalStateException keptFromAnEarlierTest) {
            }
            // AsyncTasks run inline as well.
            org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            initialized = app;
        }
        Intent intent;
        // Draining the queue also picks up services started while an earlier intent was handled.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // Started services that are not IntentServices are taken off the queue without
            // running.
            if (!IntentService.class.isAssignableFrom(type)) continue;
            Service service = Robolectric.buildService(type.asSubclass(Service.class), intent).create().get();
            // getDeclaredMethod finds onHandleIntent only if the service class itself declares it;
            // reflection is used because it is protected.
            Method handle = type.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, intent);
            ShadowLooper.idleMainLooper();
        }
    }

    static View withText(View view, String text) {
        // contentEquals compares against any CharSequence, styled text included; the first match
        // in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
