/*
 * Bundles one day's mood list, activity, app-usage, location and sleep records and exposes them
 * through getters. The day's date is taken from the activity record when the object is built.
 */
package com.elvonix.bip_app.adapters;

import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MSleepDay;

import java.util.Date;
import java.util.List;

public class DayData {

    MActivityDay activity;
    MAppUsageStatsDay appUsageStats;
    MLocationDay location;
    List<MMood> moods;
    MSleepDay sleep;

    Date date;

    /**
     * activity must be non-null because its date is read here; the other arguments are stored as
     * given, and null is accepted for them.
     */
    public DayData(List<MMood> moods, MActivityDay activity, MAppUsageStatsDay appUsageStats,
                   MLocationDay location, MSleepDay sleep) {
        this.activity = activity;
        this.appUsageStats = appUsageStats;
        this.location = location;
        this.moods = moods;
        this.sleep = sleep;
        // getDate returns the value captured here, not whatever the activity holds later.
        this.date = this.activity.getDate();
    }

    public MActivityDay getActivity() {
        return activity;
    }

    public MAppUsageStatsDay getAppUsageStats() {
        return appUsageStats;
    }

    public Date getDate() {
        return date;
    }

    public MLocationDay getLocation() {
        return location;
    }

    /**
     * Returns the same list that was passed in, not a copy.
     */
    public List<MMood> getMoods() {
        return moods;
    }
    public MSleepDay getSleep() {
        return sleep;
    }
}
