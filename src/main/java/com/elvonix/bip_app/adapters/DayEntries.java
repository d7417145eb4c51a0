/*
 * Mutable holder for one day's activity, location and mood entries; all three fields start null.
 */
package com.elvonix.bip_app.adapters;

import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;

import java.util.List;

public class DayEntries {
    public MActivityDay activity;
    public MLocationDay location;
    public List<MMood> moods;
}
