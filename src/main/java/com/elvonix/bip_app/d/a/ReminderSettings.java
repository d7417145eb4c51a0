package com.elvonix.bip_app.d.a;

import com.google.gson.Gson;
import com.elvonix.bip_app.d.a.a.Repeatable;
import com.elvonix.bip_app.d.a.a.TimedReminder;
import com.elvonix.bip_app.d.a.a.Trackable;

/**
 * Encodes user settings for a specific reminder, on top of the
 * scheduling information held by {@link TimedReminder}.
 */
public class ReminderSettings extends TimedReminder
    implements Repeatable, Trackable
{
    /**
     * EXTRA_SETTINGS_TAG is derived from this value, so changing it renames both keys.
     */
    public static final String SETTINGS_TAG
            = "a";

    public static final String EXTRA_SETTINGS_TAG
            =  "EXTRA_" + SETTINGS_TAG;

    /**
     * The main mode is {@link ReminderMode#QUICK}, which
     * allows the user to *quickly* input the current state
     * of a user's symptoms. The {@link ReminderMode#DETAILED}
     * gives the user somewhat more control over the input process.
     */
    public enum ReminderMode {
        /** 'Quick', fast-input mode. Default. */
        QUICK,
        /** 'Detailed' input mode. Optional. */
        DETAILED
    }

    /**
     * Time of the last occurrence of a reminder notification,
     * -1 if none is known.
     */
    private long lastTriggered = -1l;

    /**
     * Flag, describing whether this reminder was
     * set to be enabled or not.
     */
    private boolean enabled = true;

    /**
     * Flag, describing whether this reminder was
     * flagged by a user.
     */
    private boolean flagged = false;

    /**
     * Input mode of this reminder, see {@link ReminderMode}.
     */
    private ReminderMode mode = ReminderMode.QUICK;

    /**
     * Parse a {@link ReminderSettings} object from a JSON string.
     *
     * @param serializedJson Any JSON object that can be parsed into a {@link ReminderSettings}
     *                       object.
     * @return An initialized {@link ReminderSettings} object that contains all its properties
     * as specified in the JSON object.
     */
    public static ReminderSettings fromJson(String serializedJson) {
        // Gson matches fields by name, inherited ones included, and enums by constant name;
        // renamed fields or constants no longer load stored values. Null or empty input yields
        // null.
        return (new Gson())
                .fromJson(serializedJson, ReminderSettings.class);
    }

    /**
     * Throws because the hour and minute setters declare a checked Exception.
     */
    public ReminderSettings() throws Exception {
        // one day in milliseconds
        super(86400000L);

        // Overrides the next-hour default set by TimedReminder with a fixed 9:00.
        setHour(9);
        setMinute(0);
        mode = ReminderMode.QUICK;
        enabled = true;
    }

    /**
     * Static fields such as the tags are not written; Gson skips them by default.
     */
    public String toJson() {
        return (new Gson())
                .toJson(this);
    }

    /**
     * Stays -1 unless parsed JSON supplies a value; no code here writes lastTriggered.
     */
    public long getLastTriggered() {
        return lastTriggered;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
