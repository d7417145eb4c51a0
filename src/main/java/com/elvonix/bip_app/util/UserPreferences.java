/*
 * Reads and writes user-facing settings in the private "sharedpref_user_settings"
 * SharedPreferences file. getUserPreferences and getUserEditor return null and log to Crashlytics
 * for a null context, so getters return a default or null and setters do nothing. Several getters
 * seed a missing key on first read and then read it back. The should* flags are seeded with true,
 * the app-stats switch from the usage-stats permission, and the alarm list and highest alarm id
 * with empty or zero values. Reminder settings and the alarm list are kept as JSON strings. The
 * alarm list and alarm id are saved with commit(), the rest with apply().
 */
package com.elvonix.bip_app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.elvonix.bip_app.d.a.ReminderSettings;
import com.elvonix.bip_app.sensing.AlarmList;

public class UserPreferences {

    /**
     * Log tag for the Crashlytics messages below; used as it stands.
     */
    public static final String TAG = "J";

    /**
     * On first read the key is seeded with true. Because apply() updates the shared in-memory
     * values at once, the following getBoolean already sees it. So with defaultValue false the
     * first call still returns true, and defaultValue matters only for a null context.
     */
    public static boolean shouldShowWarningSignExplanation(Context context, boolean defaultValue) {
        SharedPreferences pref = getUserPreferences(context);

        if (pref != null && !pref.contains("show_warning_sign_explanation")) {
            // need to trigger default value now
            setWarningSignExplanationShown(context, true);
        }
        if (pref != null)
            return pref.getBoolean("show_warning_sign_explanation", defaultValue);

        return defaultValue;
    }

    /**
     * Unlike the should* getters this does not seed the key; an absent key just yields
     * defaultValue.
     */
    public static boolean isDashboardInfoCardsBarExpanded(Context context, boolean defaultValue) {
        final boolean expanded;
        SharedPreferences pref = getUserPreferences(context);
        if (pref != null && pref.contains("enable_dashboard_info_cards_bar_expanded")) {
            expanded = pref.getBoolean("enable_dashboard_info_cards_bar_expanded", defaultValue);
        } else {
            expanded = defaultValue;
        }
        return expanded;
    }

    /**
     * Same seed-then-read pattern as shouldShowWarningSignExplanation, on its own key.
     */
    public static boolean shouldShowFineLocationMissingNotification(Context context, boolean defaultValue) {
        SharedPreferences pref = getUserPreferences(context);

        if (pref != null && !pref.contains("show_fine_location_missing_notification")) {
            // need to trigger default value now
            setFineLocationMissingNotificationShown(context, true);
        }
        if (pref != null)
            return pref.getBoolean("show_fine_location_missing_notification", defaultValue);

        return defaultValue;
    }

    public static boolean shouldShowPermissionNotification(Context context, boolean defaultValue) {
        SharedPreferences pref = getUserPreferences(context);

        if (pref != null && !pref.contains("show_permission_notification")) {
            // need to trigger default value now
            setPermissionNotificationShown(context, true);
        }
        if (pref != null)
            return pref.getBoolean("show_permission_notification", defaultValue);

        return defaultValue;
    }

    /**
     * An absent key or null context counts as enabled. This getter does not seed the key, whereas
     * getAppStatsEnabled stores the current permission state on first read.
     */
    public static boolean isAppStatsEnabled(Context context) {
        SharedPreferences pref = getUserPreferences(context);
        if (pref != null)
            return pref.getBoolean("enable_appstats", true);
        return true;
    }
    /**
     * The location and activity switches follow the same rule: enabled unless explicitly stored as
     * false.
     */
    public static boolean isLocationEnabled(Context context) {
        SharedPreferences pref = getUserPreferences(context);
        if (pref != null)
            return pref.getBoolean("enable_location", true);
        return true;
    }

    public static boolean isActivityEnabled(Context context) {
        SharedPreferences pref = getUserPreferences(context);
        if (pref != null)
            return pref.getBoolean("enable_activity", true);
        return true;
    }


    /**
     * On first read it stores whether the usage-stats permission is granted, then reads that back.
     * Without the permission, the first call returns false whatever defaultValue is.
     */
    public static boolean getAppStatsEnabled(Context context, boolean defaultValue) {
        SharedPreferences pref = getUserPreferences(context);

        if (pref != null && !pref.contains("enable_appstats")) {
            // need to trigger default value now
            setAppStatsEnabled(context, UsageStatsPermissions.hasUsageStatsPermission(context));
        }
        if (pref != null)
            return pref.getBoolean("enable_appstats", defaultValue);

        return defaultValue;
    }

    public static void setWarningSignExplanationShown(Context context, boolean shown) {
        SharedPreferences.Editor editor = getUserEditor(context);
        if (editor != null)
            editor.putBoolean("show_warning_sign_explanation", shown).apply();
    }

    public static void setFineLocationMissingNotificationShown(Context context, boolean shown) {
        SharedPreferences.Editor editor = getUserEditor(context);
        if (editor != null)
            editor.putBoolean("show_fine_location_missing_notification", shown).apply();
    }

    public static void setPermissionNotificationShown(Context context, boolean shown) {
        SharedPreferences.Editor editor = getUserEditor(context);
        if (editor != null)
            editor.putBoolean("show_permission_notification", shown).apply();
    }

    /**
     * Reports whether the key has ever been written; a null context gives false.
     */
    public static boolean hasLocationSetting(Context context) {
        SharedPreferences pref = getUserPreferences(context);
        if (pref != null) {
            return pref.contains("enable_location");
        }
        return false;
    }

    /**
     * Same check for the activity key, but here a null context gives true.
     */
    public static boolean hasActivitySetting(Context context) {
        SharedPreferences pref = getUserPreferences(context);
        if (pref != null) {
            return pref.contains("enable_activity");
        }
        return true;
    }

    public static void setLocationEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = getUserEditor(context);
        if (context != null)
            editor.putBoolean("enable_location", enabled).apply();
    }


    public static void setActivityEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = getUserEditor(context);
        if (editor != null)
            editor.putBoolean("enable_activity", enabled).apply();
    }


    public static void setAppStatsEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = getUserEditor(context);
        if (editor != null)
            editor.putBoolean("enable_appstats", enabled).apply();
    }

    /**
     * Returns null when the key is missing; otherwise the stored string is handed to
     * ReminderSettings.fromJson.
     */
    public static ReminderSettings getMoodRequestConfigDetailed(final Context context) {
        SharedPreferences pref = getUserPreferences(context);
        if (pref == null || !pref.contains("mood_request_config_detailed"))
            return null;

        String settings = pref.getString("mood_request_config_detailed", null);
        return ReminderSettings.fromJson(settings);
    }

    /**
     * Same as the detailed variant, for the quick-request key.
     */
    public static ReminderSettings getMoodRequestConfigQuick(final Context context) {
        SharedPreferences pref = getUserPreferences(context);
        if (pref == null || !pref.contains("mood_request_config_quick"))
            return null;

        String settings = pref.getString("mood_request_config_quick", null);
        return ReminderSettings.fromJson(settings);
    }

    /**
     * Seeds an empty AlarmList on first read; setMoodAlarmList uses commit(), so the JSON is
     * stored before the read below. A null context returns null.
     */
    public static AlarmList getMoodAlarmList(final Context context) {
        SharedPreferences pref = getUserPreferences(context);

        if (pref != null && !pref.contains("mood_alarm_list"))
            setMoodAlarmList(context, new AlarmList());

        if (pref == null)
            return null;
        Gson gson = new Gson();
        return gson.fromJson(pref.getString("mood_alarm_list", ""), AlarmList.class);
    }

    /**
     * commit() writes to disk synchronously, so this blocks the calling thread until the save
     * finishes.
     */
    public static void setMoodAlarmList(final Context context, final AlarmList list) {
        SharedPreferences.Editor editor = getUserEditor(context);
        if (editor == null)
            return;
        Gson gson = new Gson();

        editor.putString("mood_alarm_list", gson.toJson(list)).commit();
    }

    /**
     * Saved with commit(), like the alarm list, so the value is written before this returns.
     */
    public static void setHighestMoodAlarmId(final Context context, final long id) {
        SharedPreferences.Editor editor = getUserEditor(context);
        if (editor == null)
            return;

        editor.putLong("highest_mood_alarm_id", id).commit();

    }

    /**
     * Seeds 0 on first read, so a fresh install reports 0; a null context also gives 0.
     */
    public static long getHighestMoodAlarmId(final Context context) {
        SharedPreferences pref = getUserPreferences(context);

        if (pref != null && !pref.contains("highest_mood_alarm_id"))
            setHighestMoodAlarmId(context, 0);

        if (pref == null)
            return 0;

        return pref.getLong("highest_mood_alarm_id", 0);
    }


    public static void setDashboardInfoCardsBarExpanded(Context context, boolean enabled) {
        SharedPreferences.Editor editor = getUserEditor(context);
        if (editor != null)
            editor.putBoolean("enable_dashboard_info_cards_bar_expanded", enabled).apply();
    }

    /**
     * Settings file accessor; yields null for a null context, after a Crashlytics log.
     */
    private static SharedPreferences getUserPreferences(Context context) {
        SharedPreferences pref = null;
        if (context != null) {
            pref = context.getSharedPreferences("sharedpref_user_settings", Context.MODE_PRIVATE);
        } else {
            Crashlytics.log(Log.ERROR, TAG, "Context is null when reading USER shared preference.");
        }
        return pref;
    }

    /**
     * Returns a new Editor per call; a null context is logged as a save problem and yields null.
     */
    private static SharedPreferences.Editor getUserEditor(Context context) {
        SharedPreferences.Editor editor = null;
        if (context != null) {
            SharedPreferences prefrences = getUserPreferences(context);
            if (prefrences != null)
                editor = prefrences.edit();
        } else {
            Crashlytics.log(Log.ERROR, TAG, "Context is null when saving USER shared preference.");
        }
        return editor;
    }


}
