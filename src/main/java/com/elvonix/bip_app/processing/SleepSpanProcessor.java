/*
 * Derives sleep periods from activity spans and the places the user was at during them. For each
 * activity span of at least two hours, it takes the location spans inside it whose place is a
 * sleeping location, plus the user's current location span if that is one. It intersects each with
 * the activity span. Each intersection is split into app-usage intervals, and every piece of at
 * least two hours is saved as an MSleepTimeSpan with confidence 0.
 */
package com.elvonix.bip_app.processing;

import android.util.Log;

import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MActivityTimeSpan;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MLocationTimeSpan;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.FeatureUtils;
import com.elvonix.bip_app.util.TimeInterval;
import com.elvonix.bip_app.util.TimeSpanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SleepSpanProcessor {
    public static final String logTag = "c";
    /**
     * The same two-hour floor is applied three times: to the activity span, to its overlap with a
     * sleeping place, and to each app-usage piece.
     */
    public static final long minSleepDurationMs = TimeUnit.HOURS.toMillis(2);

    /**
     * Returns at once for a null or empty list. Nothing is returned; results are written straight
     * to the database.
     */
    public static void createSleepTimeSpans(final List<MActivityTimeSpan> activityTimeSpans){
        if(activityTimeSpans == null || activityTimeSpans.size() == 0){
            return;
        }

        for(final MActivityTimeSpan activityTimeSpan : activityTimeSpans){
            // Example: a 90-minute activity span is skipped here before any location lookup.
            if(activityTimeSpan.getDuration() < minSleepDurationMs){
                continue;
            }
            final List<MLocationTimeSpan> locationTimeSpans = TimeSpanUtils.getLocationTimeSpans(activityTimeSpan);
            final List<MLocationTimeSpan> sleepTimeSpans = new ArrayList<>();
            for(final MLocationTimeSpan locationTimeSpan : locationTimeSpans){
                if(locationTimeSpan.getPlace() != null && locationTimeSpan.getPlace().isSleepingLocation()){
                    sleepTimeSpans.add(locationTimeSpan);
                }
            }

            // The current location span may still be open and so absent from the stored spans.
            // Adding it lets a sleep period that is still going on be found.
            final MCurrentUserStatusV2 userStatus = MCurrentUserStatusV2.getObject();
            final MLocationTimeSpan currentLocationTimeSpan = userStatus.getLocationTimeSpan();
            if(currentLocationTimeSpan != null && currentLocationTimeSpan.getPlace() != null
                    && currentLocationTimeSpan.getPlace().isSleepingLocation()){
                sleepTimeSpans.add(currentLocationTimeSpan);
            }


            for(final MLocationTimeSpan sleepLocationTimeSpan : sleepTimeSpans){
                // Example: activity from 23:00 to 07:00 and a home span from 22:00 to 08:00
                // intersect as 23:00 to 07:00, eight hours, which passes the check.
                final TimeInterval mergedTimeInterval = TimeSpanUtils.intersect(activityTimeSpan, sleepLocationTimeSpan);
                if(mergedTimeInterval == null || mergedTimeInterval.getDuration() < minSleepDurationMs){
                    continue;
                }
                final List<TimeInterval> sleepIntervals = TimeSpanUtils.getAppUsageSpans(mergedTimeInterval);
                AppLogger.debug(logTag, "SleepProcessIntentService - #sleepSpans: " + sleepIntervals.size());
                // Continuing the example: if the helper returns pieces of 1.5 and 4 hours, only
                // the 4-hour piece becomes a sleep span.
                for(final TimeInterval sleepInterval : sleepIntervals){
                    if(sleepInterval.getDuration() < minSleepDurationMs){
                        continue;
                    }
                    final MSleepTimeSpan sleepTimeSpan = new MSleepTimeSpan();
                    sleepTimeSpan.setStart(sleepInterval.getStart());
                    sleepTimeSpan.setEnd(sleepInterval.getEnd());
                    sleepTimeSpan.setConfidence(0);
                    if(FeatureUtils.isDebugEnabled()){
                        sleepTimeSpan.setDebugInfoDetailed("SLEEP");
                    }
                    // addInfosToDays is called before the span is saved.
                    sleepTimeSpan.addInfosToDays();

                    DatabaseUtils.save(sleepTimeSpan);
                    Log.d(logTag, "SleepTimeSpan created.");
                }
            }
        }
    }
}
