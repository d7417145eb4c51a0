package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each event records whether the device booted or shut down. isValidData reads the latest one at
 * or before a time and the next one after it.
 */
public class MPowerOnOff extends BiPAppBaseModel {

    public static final String TAG = "MPowerOnOff";
    public static final String NAME = "PowerOnOff";

    /**
     * Only ACTION_BOOT is tested in isValidData, so any action other than 1 counts as "not a boot"
     * there.
     */
    public static final int ACTION_SHUTDOWN = 0;
    public static final int ACTION_BOOT = 1;

    @Expose
    @SerializedName("data_ts")
    private long timestamp;
    @Expose
    @SerializedName("action")
    private int action;
    @Expose
    @SerializedName("debug_info")
    private String debugInfo;

    public MPowerOnOff() {

    }

    public MPowerOnOff(long timestamp, int action, String debugInfo) {
        this.timestamp = timestamp;
        this.action = action;
        this.debugInfo = debugInfo;
    }

    public int getAction() {
        return action;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    /**
     * @param time timestamp to check
     * @return true if the latest power event at or before the given time is a boot and the
     * next power event after it is not a boot
     */
    public static boolean isValidData(long time) {
        // Get the last power event at or before the given time.
        Where lastQuery = SQLite.select().from(MPowerOnOff.class)
                .where(new SQLOperator[]{PowerOnOffTable.POWER_ON_OFF_TIMESTAMP.lessThan(Long.valueOf(time))});
        // Descending order makes the single fetched row the nearest earlier event. With no such
        // event the method returns false.
        lastQuery.orderBy(PowerOnOffTable.POWER_ON_OFF_TIMESTAMP, false);
        // Despite its name, this row may hold either action. Only ACTION_BOOT makes the result
        // true.
        MPowerOnOff lastShutdown = (MPowerOnOff) lastQuery.querySingle();

        // Get the first power event after the given time.
        Where nextQuery = SQLite.select().from(MPowerOnOff.class)
                .where(new SQLOperator[]{PowerOnOffTable.POWER_ON_OFF_TIMESTAMP.greaterThan(Long.valueOf(time))});
        // Ascending order picks the nearest later event. Having no later event still counts as
        // valid.
        nextQuery.orderBy(PowerOnOffTable.POWER_ON_OFF_TIMESTAMP, true);
        MPowerOnOff nextBoot = (MPowerOnOff) nextQuery.querySingle();

        // Valid if the most recent event is a boot AND
        // 1. there is no next event OR
        // 2. the next event is not a boot
        return (lastShutdown != null && lastShutdown.getAction() == MPowerOnOff.ACTION_BOOT) &&
               (nextBoot == null || nextBoot.getAction() != MPowerOnOff.ACTION_BOOT);
    }


    public long getTimestamp() {
        return timestamp;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
