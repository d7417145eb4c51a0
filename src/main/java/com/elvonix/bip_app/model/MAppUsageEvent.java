/*
 * Describes one app usage event: package, class, event type code and timestamp, serialized with
 * Gson. The is-predicates compare the stored code with the STATS constants. The processed flag has
 * no @Expose annotation, so it is left out whenever Gson is set to handle only exposed fields.
 */
package com.elvonix.bip_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MAppUsageEvent extends BiPAppBaseModel {
    public final static String NAME = "AppUsageEvent";
    public final static String TAG = "MAppUsageEvent";

    @Expose
    @SerializedName("app_usage_event_type")
    private int appUsageEventType;

    @Expose
    @SerializedName("class_name")
    private String className;

    @Expose
    @SerializedName("event_ts")
    private long eventTs;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    private boolean processed;

    public MAppUsageEvent() {
    }

    public int getAppUsageEventType() {
        return appUsageEventType;
    }

    public String getClassName() {
        return className;
    }

    public long getEventTs() {
        return eventTs;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Each predicate tests equality with one distinct constant, so at most one of them is true for
     * a given event.
     */
    public boolean isConfigurationChange() {
        return this.appUsageEventType == STATS_CONFIGURATION_CHANGE;
    }

    public boolean isInBackground() {
        return this.appUsageEventType == STATS_MOVE_TO_BACKGROUND;
    }

    public boolean isInForeground() {
        return this.appUsageEventType == STATS_MOVE_TO_FOREGROUND;
    }

    public boolean isNone() {
        return this.appUsageEventType == STATS_NONE;
    }

    public boolean isProcessed() {
        return processed;
    }

    public boolean isUserInteraction() {
        return this.appUsageEventType == STATS_USER_INTERACTION;
    }

    /**
     * appUsageEventType holds these codes. A new object starts at 0, which equals STATS_NONE,
     * until setAppUsageEventType is called.
     */
    public static final int STATS_NONE = 0;
    public static final int STATS_MOVE_TO_FOREGROUND = 1;
    public static final int STATS_MOVE_TO_BACKGROUND = 2;
    public static final int STATS_CONFIGURATION_CHANGE = 5;
    public static final int STATS_USER_INTERACTION = 7;
    public static final int STATS_SHORTCUT_INVOCATION = 8;

    public void setAppUsageEventType(int appUsageEventType) {
        this.appUsageEventType = appUsageEventType;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setEventTs(long eventTs) {
        this.eventTs = eventTs;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }
}
