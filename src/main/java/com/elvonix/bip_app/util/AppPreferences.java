/*
 * Stores app-internal state in the private "sharedpref_app_settings" SharedPreferences file. The
 * stored values are epoch-millisecond timestamps of permission requests, notifications, checks and
 * purchases, a few boolean flags, and a JSON map from worker tags to UUID strings. Every reader
 * goes through getPreferences and every writer through openEditor, and both yield null with a
 * Crashlytics log when the context is null. In that case reads fall back to a default
 * (getFirstTimestamp to its database lookup) and writes do nothing. Writes use apply(), which
 * changes the in-memory values at once and saves to disk in the background. The worker-map methods
 * are synchronized on the class so their read-modify-write of the single JSON string does not
 * interleave between threads.
 */
package com.elvonix.bip_app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.elvonix.bip_app.model.ActivityDayAdapter;
import com.elvonix.bip_app.model.MActivityDay;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * All members are static and each key string is hard-coded in both its getter and its setter, so
 * renaming a key on one side breaks the round trip.
 */
public class AppPreferences {

    /**
     * Log tag passed to Crashlytics when a null context is met; used as it stands.
     */
    public static final String TAG = "I";

    /**
     * Returns defaultValue when the context is null or the key was never written, otherwise the
     * time last stored by setFineLocationNotificationTime.
     */
    public static long getFineLocationNotificationTime(Context context, long defaultValue) {
        long time = defaultValue;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("last_time_fine_location_notification")) {
            time = sharedPref.getLong("last_time_fine_location_notification", defaultValue);
        }
        return time;
    }

    /**
     * Same pattern as the fine-location variant but under its own key, so the two notification
     * times are tracked independently.
     */
    public static long getPermissionNotificationTime(Context context, long defaultValue) {
        long time = defaultValue;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("last_time_permission_notification")) {
            time = sharedPref.getLong("last_time_permission_notification", defaultValue);
        }
        return time;
    }

    /**
     * 0 means never recorded; a stored 0 cannot be told apart from an absent key. The same holds
     * for the timestamp getters that follow.
     */
    public static long getAppStatsTimestamp(Context context) {
        long time = 0l;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("last_timestamp_get_app_stats")) {
            time = sharedPref.getLong("last_timestamp_get_app_stats", 0l);
        }
        return time;
    }

    public static long getCoarseLocationPermissionTimestamp(Context context) {
        long time = 0l;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("last_timestamp_request_coarse_location_permission")) {
            time = sharedPref.getLong("last_timestamp_request_coarse_location_permission", 0l);
        }
        return time;
    }

    public static long getLocationProviderPermissionTimestamp(Context context) {
        long time = 0l;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("last_timestamp_request_location_provider_permission")) {
            time = sharedPref.getLong("last_timestamp_request_location_provider_permission", 0l);
        }
        return time;
    }

    public static long getRequestAppStatsPermissionTimestamp(Context context) {
        long time = 0l;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("last_timestamp_request_app_stats_permission")) {
            time = sharedPref.getLong("last_timestamp_request_app_stats_permission", 0l);
        }
        return time;
    }

    public static long getFineLocationPermissionTimestamp(Context context) {
        long time = 0l;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("last_timestamp_request_fine_location_permission")) {
            time = sharedPref.getLong("last_timestamp_request_fine_location_permission", 0l);
        }
        return time;
    }


    public static long getDaySanityCheckTimestamp(Context context) {
        long time = 0l;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("last_timestamp_daysanitycheck")) {
            time = sharedPref.getLong("last_timestamp_daysanitycheck", 0l);
        }
        return time;
    }

    /**
     * Resolves the first-data time in three steps: the stored preference, then the earliest
     * MActivityDay row, then one day before now. No fallback is written back, so until
     * setFirstTimestamp runs, every call may query the database.
     */
    public static long getFirstTimestamp(Context context) {
        long time = 0l;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("first_timestamp_datats")) {
            time = sharedPref.getLong("first_timestamp_datats", 0l);
        }

        // A stored 0 is treated like an absent key and triggers the fallbacks.
        if (time == 0L) {
            // in case the shared preference is empty, try to read the activity entries
            MActivityDay dayDataInDb = SQLite.select().from(MActivityDay.class)
                    .orderBy(ActivityDayAdapter.dateProperty, true).querySingle();
            // The query sorts ascending by date and takes a single row, so this is the earliest
            // recorded day; a row whose date is null falls through to the one-day default.
            if (dayDataInDb != null && dayDataInDb.getDate() != null) {
                time = dayDataInDb.getDate().getTime();
            } else {
                // Default to "yesteday"
                time = System.currentTimeMillis() - (1000 * 60 * 60 * 24);
            }
        }
        // Fallback example: at now = 1,700,000,000,000 ms the result is 1,699,913,600,000, because
        // 1000*60*60*24 = 86,400,000 still fits in an int.
        return time;
    }

    /**
     * Skips the contains check used elsewhere; getLong's default of 0 gives the same result for an
     * absent key.
     */
    public static long getSensorStartTimestamp(Context context) {
        long time = 0l;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null) {
            time = sharedPref.getLong("timestamp_sensor_start", 0l);
        }
        return time;
    }

    /**
     * Each valuation getter returns the time of the matching markValuationNPurchased call, or 0 if
     * none happened; hasAnyValuationPurchased depends on that 0.
     */
    public static long getValuation1Purchased(Context context) {
        return getTimestampOrZero(context, "valuation_1_purchased");
    }

    public static long getValuation2Purchased(Context context) {
        return getTimestampOrZero(context, "valuation_2_purchased");
    }

    public static long getValuation3Purchased(Context context) {
        return getTimestampOrZero(context, "valuation_3_purchased");
    }

    public static long getValuation4Purchased(Context context) {
        return getTimestampOrZero(context, "valuation_4_purchased");
    }

    public static long getValuation5Purchased(Context context) {
        return getTimestampOrZero(context, "valuation_5_purchased");
    }

    /**
     * Inlines the same logic as getTimestampOrZero for the key written by
     * markValuationFeedbackMail.
     */
    public static long getValuationFeedbackMailTimestamp(Context context) {
        final String key = "valuation_feedback_mail";
        long result = 0l;
        SharedPreferences sp = getPreferences(context);
        if (sp != null && sp.contains(key))
            result = sp.getLong(key, 0l);
        return result;
    }

    /**
     * The key holds a boolean; an absent key or null context yields defaultValue.
     */
    public static boolean getPaymentNotificationPublished(Context context, boolean defaultValue) {
        boolean published = defaultValue;
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null && sharedPref.contains("cnt_published_payment_notification_r1")) {
            published = sharedPref.getBoolean("cnt_published_payment_notification_r1", defaultValue);
        }
        return published;
    }

    /**
     * Shared reader behind the valuation getters and counterpart of putTimestamp: the stored long,
     * or 0 for a missing key or null context.
     */
    private static long getTimestampOrZero(Context context, String key) {
        long stampOrZero = 0l;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null && preferences.contains(key)) {
            stampOrZero = preferences.getLong(key, 0l);
        }
        return stampOrZero;
    }


    /**
     * Single access point for the settings file. Android returns the same SharedPreferences
     * instance for a given name within the process, so values put through any editor here are seen
     * by every reader. Returns null for a null context, after logging to Crashlytics.
     */
    private static SharedPreferences getPreferences(Context context) {
        SharedPreferences pref = null;
        if (context != null) {
            pref = context.getSharedPreferences("sharedpref_app_settings", Context.MODE_PRIVATE);
        } else {
            Crashlytics.log(Log.ERROR, TAG, "Context is null when reading APP shared preference.");
        }
        return pref;
    }

    /**
     * Each call returns a new Editor whose changes take effect only when apply() or commit() is
     * called; every setter here does that in the same statement. Logs a separate "saving" message
     * so null-context writes can be told apart from reads.
     */
    private static SharedPreferences.Editor openEditor(Context context) {
        SharedPreferences.Editor editor = null;
        if (context != null) {
            SharedPreferences prefrences = getPreferences(context);
            if (prefrences != null)
                editor = prefrences.edit();
        } else {
            Crashlytics.log(Log.ERROR, TAG, "Context is null when saving APP shared preference.");
        }
        return editor;
    }

    /**
     * Saved with apply(): the in-memory value changes immediately and disk persistence happens
     * asynchronously.
     */
    public static void setLastSuccessfulRestTransTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("last_successful_rest_trans_ts", timestamp).apply();
        }
    }

    public static void setFineLocationNotificationTime(Context context, long time) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("last_time_fine_location_notification", time).apply();
        }
    }

    public static void setPermissionNotificationTime(Context context, long time) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("last_time_permission_notification", time).apply();
        }
    }

    public static void setCoarseLocationPermissionTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("last_timestamp_request_coarse_location_permission", timestamp).apply();
        }
    }

    public static void setLocationProviderPermissionTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("last_timestamp_request_location_provider_permission", timestamp).apply();
        }
    }

    public static void setAppStatsTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("last_timestamp_get_app_stats", timestamp).apply();
        }
    }

    public static void setFineLocationPermissionTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("last_timestamp_request_fine_location_permission", timestamp).apply();
        }
    }

    public static void setDaySanityCheckTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("last_timestamp_daysanitycheck", timestamp).apply();
        }
    }

    /**
     * Once a value is stored here, getFirstTimestamp stops using its database and one-day-ago
     * fallbacks; storing 0 brings them back.
     */
    public static void setFirstTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("first_timestamp_datats", timestamp).apply();
        }
    }

    public static void setSensorStartTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong("timestamp_sensor_start", timestamp).apply();
        }
    }


    /**
     * The update helpers stamp the current wall-clock time, so changing the device clock shifts
     * any later comparison against these values.
     */
    public static void updateDaySanityCheckTimestamp(Context context) {
        setDaySanityCheckTimestamp(context, System.currentTimeMillis());
    }

    public static void updateSensorStartTimestamp(Context context) {
        setSensorStartTimestamp(context, System.currentTimeMillis());
    }

    public static void updateCoarseLocationPermissionTimestamp(Context context) {
        setCoarseLocationPermissionTimestamp(context, System.currentTimeMillis());
    }

    public static void updateFineLocationPermissionTimestamp(Context context) {
        setFineLocationPermissionTimestamp(context, System.currentTimeMillis());
    }

    public static void updateLocationProviderPermissionTimestamp(Context context) {
        setLocationProviderPermissionTimestamp(context, System.currentTimeMillis());
    }

    /**
     * Generic writer behind the valuation markers; does nothing when no editor is available.
     */
    private static void putTimestamp(Context context, long timestamp, String key) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong(key, timestamp).apply();
        }
    }

    /**
     * Marking again overwrites the earlier time, so the getter reports the most recent mark.
     */
    public static void markValuation1Purchased(Context context) {
        putTimestamp(context, System.currentTimeMillis(), "valuation_1_purchased");
    }

    public static void markValuation2Purchased(Context context) {
        putTimestamp(context, System.currentTimeMillis(), "valuation_2_purchased");
    }

    public static void markValuation3Purchased(Context context) {
        putTimestamp(context, System.currentTimeMillis(), "valuation_3_purchased");
    }

    public static void markValuation4Purchased(Context context) {
        putTimestamp(context, System.currentTimeMillis(), "valuation_4_purchased");
    }

    public static void markValuation5Purchased(Context context) {
        putTimestamp(context, System.currentTimeMillis(), "valuation_5_purchased");
    }

    /**
     * Same effect as putTimestamp with the current time; the key string must match the one in
     * getValuationFeedbackMailTimestamp.
     */
    public static void markValuationFeedbackMail(Context context) {
        final String key = "valuation_feedback_mail";
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putLong(key, System.currentTimeMillis()).apply();
        }
    }

    /**
     * Evaluates left to right and stops at the first key with a positive time; with a null context
     * every getter returns 0, so the result is false.
     */
    public static boolean hasAnyValuationPurchased(Context context) {
        return getValuation1Purchased(context) > 0 ||
                getValuation2Purchased(context) > 0 ||
                getValuation3Purchased(context) > 0 ||
                getValuation4Purchased(context) > 0 ||
                getValuation5Purchased(context) > 0;
    }

    /**
     * Stored as a boolean under the key read by getPaymentNotificationPublished.
     */
    public static void setPaymentNotificationPublished(Context context, boolean published) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putBoolean("cnt_published_payment_notification_r1", published).apply();
        }
    }

    /**
     * To determine whether the information message was already shown.
     *
     * @param context The App context
     * @return true if the update message was already shown
     */
    public static synchronized boolean isAndroidoUpdateMessageShown(Context context) {
        // A null context gives false, so the message counts as not yet shown.
        SharedPreferences pref = getPreferences(context);
        boolean isShown = false;
        if (pref != null) {
            isShown = pref.getBoolean("androido_update_message_shown", false);
        }
        return isShown;
    }

    /**
     * Synchronized on the class like the reader above, so the two never run at the same time on
     * different threads.
     */
    public static synchronized void setAndroidoUpdateMessageShown(Context context, boolean shown) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putBoolean("androido_update_message_shown", shown).apply();
        }
    }

    /**
     * An absent key and a null context both report false.
     */
    public static boolean isInfoCardsInitialized(Context context) {
        SharedPreferences sharedPref = getPreferences(context);
        if (sharedPref != null) {
            return sharedPref.getBoolean("info_cards_initialized", false);
        }
        return false;
    }

    public static void setInfoCardsInitialized(Context context, boolean value) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.putBoolean("info_cards_initialized", value).apply();
        }
    }

    /**
     * Parses the stored JSON into a HashMap of strings via StringMapTypeToken. Returns null, not
     * an empty map, when the key is absent or the context is null. Gson throws if the stored text
     * is not valid JSON.
     */
    public static synchronized Map<String, String> getWorkerUuidMap(Context context) {
        SharedPreferences pref = getPreferences(context);
        if (pref != null) {
            String mapString = pref.getString("worker_uuid_map", null);
            if (mapString != null) {
                Type mapType = new StringMapTypeToken().getType();
                Gson gson = new Gson();
                return gson.fromJson(mapString, mapType);
            }
        }
        return null;
    }

    /**
     * Loads the map (or starts an empty one), sets tag to uuid and writes the whole map back.
     * Returns the UUID previously stored for tag, or null if there was none or the context is
     * null. Example: with {"sync":"A"} stored, put("sync", B) stores {"sync":"B"} and returns A.
     * uuid must be non-null because toString() is called on it.
     */
    public static synchronized UUID putWorkerUuid(Context context, final String tag, UUID uuid) {
        Map<String, String> workerMap = getWorkerUuidMap(context);
        if (workerMap == null) {
            workerMap = new HashMap<>();
        }
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            // Map.put returns the replaced value, which becomes the method's result.
            String edgeUuidString = workerMap.put(tag, uuid.toString());
            Gson gson = new Gson();
            String editorValue = gson.toJson(workerMap);
            editor.putString("worker_uuid_map", editorValue).apply();
            // UUID.fromString throws IllegalArgumentException if the stored text is not in UUID
            // form.
            if (edgeUuidString != null) {
                return UUID.fromString(edgeUuidString);
            }
        }
        return null;
    }

    /**
     * Returns null without writing when no map is stored. Otherwise it rewrites the map even if
     * tag was absent and returns the removed UUID, if any.
     */
    public static synchronized UUID removeWorkerUuid(Context context, final String tag) {
        Map<String, String> workerMap = getWorkerUuidMap(context);
        if (workerMap != null) {
            SharedPreferences.Editor editor = openEditor(context);
            if (editor != null) {
                String edgeUuidString = workerMap.remove(tag);
                Gson gson = new Gson();
                String editorValue = gson.toJson(workerMap);
                editor.putString("worker_uuid_map", editorValue).apply();
                if (edgeUuidString != null) {
                    return UUID.fromString(edgeUuidString);
                }
            }
        }
        return null;
    }

    /**
     * Deletes the key itself, so getWorkerUuidMap then returns null rather than an empty map and
     * the next putWorkerUuid starts a fresh map.
     */
    public static synchronized void clearWorkerUuidMap(Context context) {
        SharedPreferences.Editor editor = openEditor(context);
        if (editor != null) {
            editor.remove("worker_uuid_map").apply();
        }
    }
}
