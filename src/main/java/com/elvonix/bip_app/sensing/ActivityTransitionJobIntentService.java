/*
 * Turns activity-recognition transition results into stored transition rows and then into activity
 * time spans. onHandleWork converts each event's boot-relative stamp to wall-clock time, saves the
 * row, updates the shared current user status and runs processTransitions. processTransitions
 * reloads every unprocessed transition in timestamp order, pairs each open ENTER with the next
 * EXIT or differing ENTER, and hands pairs to addTimeSpan, then saves all processed flags in one
 * batch. STILL spans stored during a pass go on to SleepSpanProcessor for sleep detection.
 */
package com.elvonix.bip_app.sensing;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.elvonix.bip_app.model.ActivityTransitionAdapter;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MActivityTimeSpan;
import com.elvonix.bip_app.model.MActivityTransition;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.processing.SleepSpanProcessor;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.FeatureUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ActivityTransitionJobIntentService extends JobIntentService {
    public static final String TAG = ActivityTransitionJobIntentService.class.getSimpleName();
    /**
     * A span must be strictly longer than this (10 000 ms) to be stored, so a span of exactly 10 s
     * is dropped.
     */
    private static final long minSpanDurationMillis = TimeUnit.SECONDS.toMillis(10);

    public static void enqueueWork(Context context, Intent intent) {
        // The third argument is the JobIntentService job ID, which must stay the same for every
        // enqueue of this class.
        enqueueWork(context, ActivityTransitionJobIntentService.class, 61879, intent);
    }

    /**
     * A state machine over the ordered unprocessed rows, with startedTransition holding the open
     * ENTER or null. Flags set here are only written at the end, so a trailing open ENTER stays
     * unprocessed, is read again on the next call and can pair with later events.
     */
    private void processTransitions() {
        Log.d(TAG, "Start processing ActivityTransitions.");
        // get all ActivityTransitions not yet merged to a TimeSpan
        Where unprocessedQuery = SQLite.select().from(MActivityTransition.class)
                .where(new SQLOperator[]{ActivityTransitionAdapter.processedProperty.eq(false)});
        // Ascending timestamp order is required, because pairing assumes an ENTER comes before the
        // event that closes it.
        unprocessedQuery.orderBy(ActivityTransitionAdapter.timestampProperty, true);
        List<MActivityTransition> unprocessedTransitions = unprocessedQuery.queryList();

        // STILL time spans that have to be checked for Sleep TimeSpans
        List<MActivityTimeSpan> inserted_sleep_time_spans = new ArrayList<MActivityTimeSpan>();

        MActivityTransition startedTransition = null;

        // With nothing to pair, both the sleep step and the empty batch save are skipped.
        if (unprocessedTransitions.size() == 0) return;

        for (MActivityTransition transition : unprocessedTransitions) {
            if (startedTransition == null) {
                // no ENTER transition found yet
                if (transition.getTransitionType() != ActivityTransition.ACTIVITY_TRANSITION_EXIT) {
                    // Any non-EXIT type opens a span. The row stays unprocessed until something
                    // closes it.
                    startedTransition = transition;
                } else { // does not match!
                    // An EXIT with no open ENTER cannot form a span, so it is discarded by marking
                    // it processed.
                    transition.setProcessed(true);
                }
            } else {
                if (transition.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_EXIT) {
                    // transition is EXIT event
                    if (transition.getActivityType().equals(startedTransition.getActivityType())) {
                        // matches open ENTER event -> create time span
                        addTimeSpan(startedTransition, transition, inserted_sleep_time_spans);
                        startedTransition.setProcessed(true);
                        transition.setProcessed(true);
                        // Both ends are consumed, so the next row must open a new span.
                        startedTransition = null;
                    } else { // does not match!
                        AppLogger.debug(TAG, "ActivityTransition ENTER & EXIT do not match ActivityType!");
                        // A mismatched pair is dropped entirely and no span is created.
                        startedTransition.setProcessed(true);
                        transition.setProcessed(true);
                        startedTransition = null;
                    }
                } else { // transition is another ENTER event -> times are missing, only store last
                    if (transition.getActivityType().equals(startedTransition.getActivityType())) {
                        // A repeated ENTER of the same type is absorbed. The earlier ENTER stays
                        // open and keeps its start time.
                        transition.setProcessed(true);
                    } else { // activity type changed without EXIT event
                        // A new activity type closes the open one at this ENTER's time. For
                        // example, STILL ENTER at 10:00 then WALKING ENTER at 10:30 gives a
                        // 30-minute STILL span, and WALKING becomes the open, still unprocessed
                        // ENTER.
                        addTimeSpan(startedTransition, transition, inserted_sleep_time_spans);
                        startedTransition.setProcessed(true);
                        startedTransition = transition;
                    }
                }
            }
        }

        // This runs before the transition flags are saved and works on spans that addTimeSpan has
        // already stored.
        if (inserted_sleep_time_spans.size() > 0)
            SleepSpanProcessor.createSleepTimeSpans(inserted_sleep_time_spans);

        FastStoreModelTransaction.Builder transaction = FastStoreModelTransaction
                .saveBuilder(FlowManager.getModelAdapter(MActivityTransition.class));
        // Every loaded row is saved, including those whose flag did not change.
        transaction.addAll(unprocessedTransitions);

        DatabaseUtils.executeTransaction(transaction.build());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Log.i(TAG, "ActivityTransition: In onHandleWork ");

        // A null intent is reported and ignored, and nothing is stored.
        if (intent == null ) {
            Log.e(TAG, "intent == null");
            Crashlytics.logException(new Exception("intent == null"));
            return;
        }
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result == null) {
                Crashlytics.logException(new Exception("result == null"));
                return;
            }

            for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                describeEvent(event);
                // Converts the event's boot-relative time to epoch ms: now minus time since boot
                // gives the boot instant, and the event offset is added to it. For example, now 1
                // 000 000, elapsedRealtime 400 000 and an event at 300 000 000 000 ns (300 000 ms)
                // gives 900 000.
                long millis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                        + TimeUnit.NANOSECONDS.toMillis(event.getElapsedRealTimeNanos());
                // A zero stamp is reported but still stored, and its millis then equals the boot
                // instant.
                if (event.getElapsedRealTimeNanos() == 0) {
                    Crashlytics.logException(new Exception("Activity.getElapsedRealTimeNanos() == 0"));
                }
                MActivityTransition activity_entry = new MActivityTransition(event, millis);
                if (FeatureUtils.isDebugEnabled()) {
                    activity_entry.setDebugInfo();
                }

                // Saved before processTransitions so that the query there includes this event.
                DatabaseUtils.save(activity_entry);

                // Update UserStatus (to check for currently active SleepTimeSpan)
                MCurrentUserStatusV2.getObject().updateCurrentActivity(activity_entry);

                // Runs once per event, so a result with several events triggers several passes,
                // each seeing the events saved so far.
                processTransitions();

                Log.i(TAG, "Received activity transition: " + describeEvent(event));
            }
        } else {
            Log.w(TAG, "ActivityTransitionResult.hasResult(intent) == false");
            Crashlytics.logException(new Exception("ActivityTransitionResult.hasResult(intent) == false"));
        }
    }

    private void addTimeSpan(MActivityTransition enterTransition, MActivityTransition exitTransition,
                             List<MActivityTimeSpan> sleep_time_spans) {
        MActivityTimeSpan timeSpan = new MActivityTimeSpan(enterTransition.getTimestamp(),
                exitTransition.getTimestamp(),
                enterTransition.getActivityType());

        // Shorter spans are dropped without saving, while the caller still marks both transitions
        // processed.
        if (timeSpan.getDuration() > minSpanDurationMillis) {
            if (FeatureUtils.isDebugEnabled()) {
                timeSpan.setDebugInfo();
            }
            timeSpan.addInfosToDays();
            // After saving, a STILL span is appended to the caller's list for the sleep check.
            DatabaseUtils.save(timeSpan);
            // Extend list of Spans that have to be checked for Sleep TimeSpans
            if (timeSpan.getActivityType() == DetectedActivity.STILL)
                sleep_time_spans.add(timeSpan);
        }
    }

    private String describeEvent(ActivityTransitionEvent event) {
        int transitionType = event.getTransitionType();
        int activityType = event.getActivityType();

        // Same boot-relative to epoch conversion as in onHandleWork, recomputed here against the
        // current clock.
        long millis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                + TimeUnit.NANOSECONDS.toMillis(event.getElapsedRealTimeNanos());

        return String.format(Locale.getDefault(), "%s %s %s",
                transitionTypeName(transitionType),
                activityTypeName(activityType),
                DateUtils.formatMillis(millis, "dd.MM, HH:mm:ss:SSSS")
        );
    }

    /**
     * Maps DetectedActivity codes to labels. UNKNOWN and any unlisted code both give "Unknown".
     */
    private String activityTypeName(int activityType) {
        switch (activityType) {
            case DetectedActivity.IN_VEHICLE:
                return "In Vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "Bicycle";
            case DetectedActivity.ON_FOOT:
                return "On Foot";
            case DetectedActivity.STILL:
                return "Still";
            case DetectedActivity.RUNNING:
                return "Running";
            case DetectedActivity.WALKING:
                return "Walking";
            case DetectedActivity.TILTING:
                return "Tilting";
            case DetectedActivity.UNKNOWN:
            default:
                return "Unknown";
        }
    }

    /**
     * Any code other than ENTER or EXIT gives "UNKNOWN".
     */
    private String transitionTypeName(int transitionType) {
        switch (transitionType) {
            case ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                return "ENTER";
            case ActivityTransition.ACTIVITY_TRANSITION_EXIT:
                return "EXIT";
            default:
                return "UNKNOWN";
        }
    }
}
