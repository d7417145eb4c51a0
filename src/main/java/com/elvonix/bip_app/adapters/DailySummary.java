/*
 * Bundles one day's list of moods with that day's location and app-usage records; all three fields
 * are public and start out null.
 */
package com.elvonix.bip_app.adapters;

import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;

import java.util.List;

public class DailySummary {
    public List<MMood> moods;
    public MLocationDay locationDay;
    public MAppUsageStatsDay usageStatsDay;
}
