/*
 * Turns geofence events into stored transitions and location time spans. onHandleWork validates
 * the event and takes a timestamp from the triggering location or the current clock.
 * handleTransitions then saves one transition per triggered fence, updates the current user status
 * and reruns processTransitions after each one. processTransitions pairs unprocessed transitions
 * in timestamp order by place id, using the same rules as the activity transition service, and
 * addTimeSpan stores stays longer than one minute.
 */
package com.elvonix.bip_app.sensing;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.GeofenceTransitionAdapter;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MGeofenceTransition;
import com.elvonix.bip_app.model.MLocationTimeSpan;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.FeatureUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GeofenceTransitionJobIntentService extends JobIntentService {
    public static final String TAG = GeofenceTransitionJobIntentService.class.getSimpleName();
    /**
     * A stay must be strictly longer than 60 000 ms, so a stay of exactly one minute is dropped.
     */
    private static final long minSpanDurationMillis = TimeUnit.MINUTES.toMillis(1);

    public static void enqueueWork(Context context, Intent intent) {
        // The third argument is the JobIntentService job ID and must stay the same for every
        // enqueue of this class.
        enqueueWork(context, GeofenceTransitionJobIntentService.class, 61877, intent);
    }

    /**
     * startedTransition holds the open ENTER. Flags are written only at the end, so a trailing
     * ENTER stays unprocessed and is picked up again on the next call.
     */
    private void processTransitions() {
        Log.d(TAG, "Start processing GeoFenceLocation.");
        // get all GeofenceTransitions not yet merged to a TimeSpan
        Where unprocessedQuery = SQLite.select().from(MGeofenceTransition.class)
                .where(new SQLOperator[]{GeofenceTransitionAdapter.processedProperty.eq(false)});
        // Ascending timestamp order is required for ENTER and EXIT to pair correctly.
        unprocessedQuery.orderBy(GeofenceTransitionAdapter.timestampProperty, true);
        List<MGeofenceTransition> unprocessedTransitions = unprocessedQuery.queryList();

        MGeofenceTransition startedTransition = null;

        // With no unprocessed rows there is nothing to save.
        if (unprocessedTransitions.size() == 0) return;

        for (MGeofenceTransition transition : unprocessedTransitions) {
            if (startedTransition == null) {
                // no ENTER transition found yet
                if (transition.getTransitionType() != Geofence.GEOFENCE_TRANSITION_EXIT) {
                    // onHandleWork only stores ENTER and EXIT, so a row reaching here opens a
                    // stay.
                    startedTransition = transition;
                } else { // does not match!
                    // An EXIT with no open ENTER is discarded by marking it processed.
                    transition.setProcessed(true);
                }
            } else {
                if (transition.getTransitionType() == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    // transition is EXIT event
                    if (transition.getPlace().getId() == startedTransition.getPlace().getId()) {
                        // matches open ENTER event -> create time span
                        addTimeSpan(startedTransition, transition);
                        startedTransition.setProcessed(true);
                        transition.setProcessed(true);
                        // Both ends are consumed, so the next row must open a new stay.
                        startedTransition = null;
                    } else { // does not match!
                        AppLogger.debug(TAG, "Geofence ENTER & EXIT do not match Place!");
                        // A pair with different places is dropped without a span.
                        startedTransition.setProcessed(true);
                        transition.setProcessed(true);
                        startedTransition = null;
                    }
                } else { // transition is another ENTER event -> times are missing, only store last
                    if (transition.getPlace().getId() == startedTransition.getPlace().getId()) {
                        // A repeated ENTER for the same place is absorbed, and the first ENTER
                        // keeps the start time.
                        transition.setProcessed(true);
                    } else { // place changed without EXIT event
                        // Entering another place without an exit closes the open stay at the new
                        // ENTER's time. For example, entering A at 09:00 then B at 09:45 gives a
                        // 45-minute stay at A, and B becomes the open ENTER.
                        addTimeSpan(startedTransition, transition);
                        startedTransition.setProcessed(true);
                        startedTransition = transition;
                    }
                }
            }
        }

        FastStoreModelTransaction.Builder transaction = FastStoreModelTransaction
                .saveBuilder(FlowManager.getModelAdapter(MGeofenceTransition.class));
        // Every loaded row is saved back in one batch, including ones left unprocessed.
        transaction.addAll(unprocessedTransitions);

        DatabaseUtils.executeTransaction(transaction.build());
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Log.i(TAG, "GeofenceTransition: in onHandleWork");

        // A null intent is reported and ignored.
        if (intent == null) {
            Crashlytics.logException(new Exception("intent == null"));
            return;
        }

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        // An event with an error is reported and dropped, and nothing is stored.
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceErrors.getGeofenceErrorMessage(this,
                    geofencingEvent.getErrorCode());
            Crashlytics.log(Log.ERROR, TAG, errorMessage);
            return;
        }

        long timeStamp;

        // Prefers the location fix time and falls back to now when there is no location or its
        // time is 0, so a transition is never stamped at epoch 0.
        Location transitionLocation = geofencingEvent.getTriggeringLocation();
        if (transitionLocation == null) {
            Crashlytics.logException(new Exception("location == null"));
            timeStamp = System.currentTimeMillis();
        } else {
            timeStamp = transitionLocation.getTime();
            if (timeStamp == 0) {
                Crashlytics.logException(new Exception("Location.getTime() == 0"));
                timeStamp = System.currentTimeMillis();
            }
        }

        int transitionType = geofencingEvent.getGeofenceTransition();

        // Only ENTER and EXIT are stored. Any other type, such as dwell, is reported and dropped.
        if (transitionType != Geofence.GEOFENCE_TRANSITION_ENTER &&
                transitionType != Geofence.GEOFENCE_TRANSITION_EXIT) {
            Crashlytics.logException(new Exception("Invalid geofence transition type: " + transitionType));
            return;
        }

        // Get the List of triggering Geofences
        List<Geofence> triggeredFences = geofencingEvent.getTriggeringGeofences();

        // All fences of this event share one transition type and timestamp.
        handleTransitions(triggeredFences, transitionType, timeStamp);

        // Log the transition details.
        String transitionMessage = buildTransitionMessage(transitionType, triggeredFences);
        Log.i(TAG, transitionMessage);
    }

    /**
     * Iterates over all the triggered Fences to create MGeofenceTransition objects and store them
     * until TimeSpans can be created from these events.
     */
    private void handleTransitions(List<Geofence> triggeredFences, int transitionType, long timeStamp) {
        for (Geofence fence : triggeredFences) {
            MGeofenceTransition transition = null;
            try {
                // A fence whose transition construction throws IllegalArgumentException is logged
                // and skipped, and the remaining fences are still handled.
                transition = new MGeofenceTransition(fence, transitionType, timeStamp);
                if (FeatureUtils.isDebugEnabled()) {
                    transition.setDebugInfo();
                }
                // Saved before processTransitions so that its query sees this transition.
                DatabaseUtils.save(transition);

                // To check for active TimeSpans with this location based on status
                MCurrentUserStatusV2.getObject().updateCurrentLocation(transition);

                // Trigger directly processing of this episode
                processTransitions();

            } catch (IllegalArgumentException eArg) {
                Log.e(TAG, eArg.getMessage());
            }
        }
    }

    /**
     * Builds a stay at the entering place from the enter time to the closing event's time. Shorter
     * stays are not saved, but the caller still marks both transitions processed.
     */
    private void addTimeSpan(MGeofenceTransition enterTransition, MGeofenceTransition exitTransition) {
        MLocationTimeSpan timeSpan = new MLocationTimeSpan(enterTransition.getTimestamp(),
                exitTransition.getTimestamp(),
                enterTransition.getPlace());

        if (timeSpan.getDuration() > minSpanDurationMillis) {
            if (FeatureUtils.isDebugEnabled()) {
                timeSpan.setDebugInfo();
            }
            timeSpan.addInfosToDays();
            DatabaseUtils.save(timeSpan);
        }
    }

    /**
     * Returns the transition type and a list of geofence IDs triggered by the event.
     */
    private String buildTransitionMessage(int geofenceTransition, List<Geofence> triggeredGeofences) {
        String geofenceTransitionString = transitionTypeName(geofenceTransition);

        // Get the Ids of each geofence that was triggered.
        ArrayList<String> triggeringGeofencesIdsList = new ArrayList<>();
        // Request IDs are joined with ", ", giving text such as "Entered: a, b".
        for (Geofence geofence : triggeredGeofences) {
            triggeringGeofencesIdsList.add(geofence.getRequestId());
        }
        String triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList);

        return geofenceTransitionString + ": " + triggeringGeofencesIdsString;
    }

    /**
     * Maps geofence transition types to their human-readable equivalents.
     */
    private String transitionTypeName(int transitionType) {
        // onHandleWork filters out other types before logging, so the default only covers values
        // it never passes.
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "Entered";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "Exited";
            default:
                return "Unknown transition";
        }
    }
}
