/*
 * Rebuilds PendingIntents for the app's persisted alarms and can cancel them all. The constructor
 * loads every stored AlarmIntentInfo, and createPendingIntents turns each into a service
 * PendingIntent, kept in alarmInfos under the info's key. cancelAllAlarms cancels each alarm and
 * its PendingIntent, deletes the stored info and empties the map. Only the constructor fills the
 * map, so after cancelAllAlarms an instance holds nothing.
 */
package com.elvonix.bip_app.d.b;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import com.elvonix.bip_app.util.AlarmIntentInfo;
import com.elvonix.bip_app.util.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Handles scheduling and canceling of AlarmManager intents.
 */
public class AlarmScheduler {
    public static final String TAG = "a";
    private Context context;
    private AlarmManager alarmManager;
    /**
     * Starts empty, so when loadAll returns null the scheduler still works and cancelAllAlarms
     * just logs and returns.
     */
    private Map<String, Pair<AlarmIntentInfo, PendingIntent>> alarmInfos = new HashMap<>();

    /**
     * Loads all persisted alarm settings of the app and creates
     * a pending intent for each of them.
     */
    public AlarmScheduler(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) this.context
                .getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);

        List<AlarmIntentInfo> infos =
                AlarmIntentInfo.loadAll(this.context);

        if (infos != null) {
            setAlarmInfos(infos);
        }
    }

    private void setAlarmInfos(List<AlarmIntentInfo> infos) {
        this.alarmInfos = createPendingIntents(infos);
    }

    /**
     * An entry whose service class cannot be loaded is logged and left out, so it is never
     * cancelled later. Two infos with the same key leave only the later one in the result.
     */
    private Map<String, Pair<AlarmIntentInfo, PendingIntent>>
        createPendingIntents(List<AlarmIntentInfo> infos)
    {
        Map<String, Pair<AlarmIntentInfo, PendingIntent>> goodInfos
                = new HashMap<>();

        for (AlarmIntentInfo alarm : infos) {
            Class<?> intentClass;

            try {
                intentClass = Class.forName(alarm.getIntentService());

                if (intentClass == null) {
                    continue;
                }
            } catch (ClassNotFoundException e) {
                Log.e(TAG, e.getMessage());
                continue;
            }

            // The intent carries only the target component and the action. Together with the
            // request code, these are what Android compares when matching PendingIntents, so an
            // alarm registered with the same three values is matched here.
            Intent dummy =
                    new Intent(this.context.getApplicationContext(), intentClass);

            dummy.setAction(alarm.getAction());

            // The request code and flags come from the stored info, so each alarm keeps the
            // identity and flag behaviour it was saved with.
            PendingIntent pIntent =
                    PendingIntent
                            .getService(
                                    this.context.getApplicationContext(),
                                    alarm.getCustomPendingIntent(),
                                    dummy,
                                    alarm.getPendingIntentFlags());

            Pair<AlarmIntentInfo, PendingIntent> pair =
                    Pair.create(alarm, pIntent);

            goodInfos.put(alarm.getKey(), pair);
        }

        return goodInfos;
    }

    /**
     * Cancels all PendingIntents for the {@link AlarmManager}, removes
     * the stored alarm information and clears the local map.
     */
    public void cancelAllAlarms() {
        // Work on a copy of the map's values.
        List<Pair<AlarmIntentInfo, PendingIntent>> infos =
                new ArrayList<>(alarmInfos.values());

        // With nothing loaded, the method returns before the try, so the clearing finally block
        // does not run; the map is already empty.
        if (infos.isEmpty()) {
            Log.v(TAG, "cancelAllPendingAlarmManagerIntents() ... " +
                    "Empty list of alarm intents. Return and proceed.");

            return;
        }

        try {
            Iterator<Pair<AlarmIntentInfo, PendingIntent>> iterator = infos.iterator();

            while (iterator.hasNext()) {
                Pair<AlarmIntentInfo, PendingIntent> pair = iterator.next();

                AlarmIntentInfo alarmIntentInfo = pair.first;

                // A null info is skipped without cancelling its PendingIntent, though the map is
                // still cleared at the end.
                if (alarmIntentInfo == null) {
                    AppLogger.warning(TAG, "cancelAllPendingAlarmManagerIntents() ... " +
                            "alarmIntentInfo is null. Call continue and proceed.");

                    continue;
                }

                PendingIntent pIntent = pair.second;

                // Cancelling in AlarmManager removes the scheduled alarm, then cancelling the
                // PendingIntent invalidates the token itself. If the info no longer exists,
                // neither is cancelled and remove is skipped.
                if (alarmIntentInfo.exists()) {
                    // Cancel alarm in AlarmManager
                    alarmManager.cancel(pIntent);

                    // Cancel the PendingIntent itself
                    pIntent.cancel();
                } else {
                    AppLogger.error(TAG, "cancelAllPendingAlarmManagerIntents() ... " +
                            "failed, alarm intent does not exist any more, i.e. exist() returned false.");

                    continue;
                }

                // A failing remove is logged for that entry alone, so the loop goes on to the
                // remaining alarms; this alarm is already cancelled by then.
                try {
                    alarmIntentInfo.remove();
                } catch(Exception exc) {
                    AppLogger.error(TAG, "cancelAllPendingAlarmManagerIntents() ... " +
                            "triggered an exception:" + System.lineSeparator() + exc.getMessage());
                }
            }
        } catch (NullPointerException e0) {
            // An exception escaping the loop stops it and leaves later alarms uncancelled, but the
            // finally block still clears the map.
            AppLogger.error(TAG, "cancelAllPendingAlarmManagerIntents() ... " +
                    "very probable that call to alarmIntentInfo.exists() caused an exception: "
                    + e0.getMessage() + System.lineSeparator() + Arrays.toString(e0.getStackTrace()));
        } catch (Exception e) {
            AppLogger.error(TAG, "cancelAllPendingAlarmManagerIntents() ... " +
                    "failed due to an exception: " + System.lineSeparator() + e.getMessage());
        } finally {
            // Always clear
            alarmInfos.clear();
        }
    }
}
