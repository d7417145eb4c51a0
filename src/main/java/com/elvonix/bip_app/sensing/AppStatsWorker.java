/*
 * Copies Android usage statistics and usage events for a time window into the database, turns
 * unprocessed foreground/background event pairs into app usage time spans with per-day totals, and
 * splits stored sleep spans by the app usage inside them. The constructor fixes the window from
 * the stored last-run timestamp and the current time. doWork runs processUsageStats, which checks
 * usage access, queries both lists, stores them, advances the stored timestamp and then calls
 * processUsageEvents. processUsageEvents works over every unprocessed event row, not only this
 * window's, and writes flags, spans and days in batches at the end.
 */
package com.elvonix.bip_app.sensing;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elvonix.bip_app.model.AppUsageEventAdapter;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MAppUsageEvent;
import com.elvonix.bip_app.model.MAppUsageStats;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MAppUsageStatsTimeSpan;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.TimeSpan;
import com.elvonix.bip_app.processing.SleepSpanProcessor;
import com.elvonix.bip_app.sensing.permissions.LocationPermissionSensor;
import com.elvonix.bip_app.sensing.permissions.UsageStatsPermissionCheck;
import com.elvonix.bip_app.util.AppCategories;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.TimeInterval;
import com.elvonix.bip_app.util.TimeSpanUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppStatsWorker extends Worker {
    public static final String TAG = AppStatsWorker.class.getSimpleName();
    private Context appContext;
    private UsageStatsPermissionCheck usageAccessChecker;
    private LocationPermissionSensor permissionHelper;
    /**
     * Window bounds are epoch ms, fixed once per worker instance; WorkManager creates a new
     * instance for each run, so a retry gets a fresh window.
     */
    private long windowStart;
    private long windowEnd;

    public AppStatsWorker(Context context, WorkerParameters params) {
        super(context, params);
        appContext = getApplicationContext();
        this.usageAccessChecker = new UsageStatsPermissionCheck(appContext);
        this.permissionHelper = new LocationPermissionSensor(appContext);
        // A stored value of 0 is treated by adjustWindowStart as having no previous start.
        this.windowStart = AppPreferences.getAppStatsTimestamp(appContext);
        this.windowEnd = System.currentTimeMillis();
        // Adjusted only after windowEnd is set, because the check needs the window length.
        this.windowStart = adjustWindowStart(this.windowStart, this.windowEnd);
    }

    @Override
    public Result doWork() {
        Result result = null;

        try {
            result = processUsageStats(appContext, this.windowStart, this.windowEnd);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result;
    }

    private Result processUsageStats(Context context, long windowStart, long windowEnd) throws InterruptedException {

        // Without usage access the work is retried later. The stored timestamp does not move, so
        // the next attempt starts from the same point unless it is by then over a day old.
        if (!usageAccessChecker.checkPermissions()) {
            return Result.retry();
        }

        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

        // Asks for INTERVAL_YEARLY buckets overlapping the window, and each bucket's foreground
        // total is stored as returned.
        List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY,
                windowStart, windowEnd);
        if (queryUsageStats == null) {
            return Result.retry();
        }

        // Raw events for the same window are what processUsageEvents later pairs into spans.
        UsageEvents usageEvents = usageStatsManager.queryEvents(windowStart, windowEnd);
        if (usageEvents == null) {
            return Result.retry();
        }

        // Events must be in the table before processUsageEvents queries for unprocessed rows.
        saveUsageStats(queryUsageStats);
        saveUsageEvents(usageEvents);

        // The end of this window becomes the start of the next. Advanced only after both lists are
        // stored, so an early return above leaves the window to be read again.
        AppPreferences.setAppStatsTimestamp(appContext, windowEnd);

        // Start processing of new DB entries
        processUsageEvents();

        return Result.success();
    }

    private long adjustWindowStart(long windowStart, long windowEnd) {
        // Check if window length exceeds one days (would no be covered by Event Manager interface)
        if ((windowEnd - windowStart) > (TimeUnit.HOURS.toMillis(24)) || 0 == windowStart) {
            // A window longer than 24 h, or a stored start of 0, is replaced by
            // DateUtils.midnightMillis(). For example, if the last run was 30 h ago, the hours
            // before that start are not read.
            windowStart = DateUtils.midnightMillis();
        }
        return windowStart;
    }

    /**
     * Inserts one MAppUsageStats row per returned bucket, with package and foreground time, in a
     * single batch. insertBuilder adds new rows on every run rather than updating earlier ones.
     */
    private void saveUsageStats(List<UsageStats> queryUsageStats) {
        List<MAppUsageStats> usage_stats = new ArrayList<MAppUsageStats>();

        for (UsageStats stats : queryUsageStats) {
            MAppUsageStats m = new MAppUsageStats();
            m.setTotalTimeInForeground(stats.getTotalTimeInForeground());
            m.setPackageName(stats.getPackageName());
            usage_stats.add(m);
        }

        FastStoreModelTransaction.Builder stats_transaction = FastStoreModelTransaction
                .insertBuilder(FlowManager.getModelAdapter(MAppUsageStats.class));
        stats_transaction.addAll(usage_stats);

        DatabaseUtils.executeTransaction(stats_transaction.build());
    }

    /**
     * Walks every unprocessed event in timestamp order. Events of apps in category 0 are collected
     * and become one genre-0 span, from the first foreground to the last matching background, only
     * when an event of a tracked app arrives. For tracked apps, a foreground event opens a
     * candidate, and a later background event with the same class name closes it; pairs at least
     * 15 s apart become spans.
     */
    private void processUsageEvents() {
        Log.d(TAG, "Appstats Processor IntendService started.");
        // Get all unprocessed IUsageEvent
        Where unprocessedQuery = SQLite.select().from(MAppUsageEvent.class)
                .where(new SQLOperator[]{AppUsageEventAdapter.PROCESSED.eq(false)});
        // Ascending order is required because a background event is matched against the latest
        // foreground before it.
        unprocessedQuery.orderBy(AppUsageEventAdapter.EVENT_TS, true);
        List<MAppUsageEvent> queryIUsageEvent = unprocessedQuery.queryList();

        // Both empty and null results end here before anything is written.
        if (queryIUsageEvent == null) return;
        if (queryIUsageEvent.size() <= 0) return;

        // Fast storing transactions at end
        List<MAppUsageStatsTimeSpan> app_usage_time_spans;
        List<MAppUsageStatsDay> days;

        MAppUsageStatsTimeSpan appUsageTimeSpan;
        // States while processing
        MAppUsageEvent lastEventProcessed = queryIUsageEvent.get(0);
        // A value of 0 means there is no open foreground candidate, and background events then
        // fall to the final branch.
        long lastEventTimeStamp = 0;
        String lastEventClassName = "";
        String lastForegroundPackageName = "";
        long lastForegroundTimeStamp = 0;
        long timeStampLastBackGroundEvent = 0;
        boolean lastForegroundInitialized = false;

        // Get time span to fill AppUsageStatsDays
        MAppUsageStatsTimeSpan span = new MAppUsageStatsTimeSpan();
        // Days cover the first to the last event timestamp, so every span found below lands in one
        // of them; addInfosToDayList adds into this in-memory list.
        span.setStart(lastEventProcessed.getEventTs());
        span.setEnd(queryIUsageEvent.get(queryIUsageEvent.size() - 1).getEventTs());

        days = span.getDaysOfTimeSpan();

        app_usage_time_spans = new ArrayList<MAppUsageStatsTimeSpan>();

        // Events of apps outside the tracked categories, marked as processed once a tracked app follows
        List<MAppUsageEvent> untracked_app_foreground_events = new ArrayList<MAppUsageEvent>();

        for (MAppUsageEvent current : queryIUsageEvent) {

            // Genre 0: app is not in a tracked category
            if (AppCategories.indexOfCategory(current.getPackageName()) == 0) {
                // Only the first untracked foreground event after a reset sets the start. Later
                // ones are just collected.
                if (current.isInForeground() && !lastForegroundInitialized) {
                    // Initialize last Foreground if needed
                    lastForegroundPackageName = current.getPackageName();
                    lastForegroundTimeStamp = current.getEventTs();
                    untracked_app_foreground_events.add(current);
                    lastForegroundInitialized = true;
                    continue;
                }
                // A later background event of the same untracked package moves the end forward,
                // and the latest one wins. For example, foreground at 100 000 with background
                // events at 160 000 and 220 000 gives an end of 220 000.
                if (current.isInBackground() && current.getPackageName().equals(lastForegroundPackageName)
                        && current.getEventTs() > lastForegroundTimeStamp && lastForegroundInitialized) {
                    timeStampLastBackGroundEvent = current.getEventTs(); // will be processed when next event of a tracked app is detected
                    untracked_app_foreground_events.add(current);
                    continue;
                }
                // Other untracked events are collected without changing start or end, so they are
                // only flagged once a tracked app follows, or re-read next run otherwise.
                untracked_app_foreground_events.add(current);
                continue;
            }

            // App in tracked category -> close pending events of the untracked app first
            if (lastForegroundInitialized) {
                // A genre-0 span needs an end after its start. If there is none, the collected
                // events are still marked processed, but no span is made.
                if (lastForegroundTimeStamp < timeStampLastBackGroundEvent) {
                    // Create a new TimeSpan
                    appUsageTimeSpan = new MAppUsageStatsTimeSpan();
                    appUsageTimeSpan.setStart(lastForegroundTimeStamp);
                    appUsageTimeSpan.setEnd(timeStampLastBackGroundEvent);
                    appUsageTimeSpan.setPackageName(lastForegroundPackageName);
                    appUsageTimeSpan.setGenre(0);
                    appUsageTimeSpan.setDebugInfo(appUsageTimeSpan.toString());
                    appUsageTimeSpan.addInfosToDayList(false, days);
                    app_usage_time_spans.add(appUsageTimeSpan);
                }
                // Every collected untracked event is marked processed, whether or not a span was
                // made.
                for (MAppUsageEvent app_event : untracked_app_foreground_events) {
                    app_event.setProcessed(true);
                }

                // Reset lastForeground states
                lastForegroundPackageName = "";
                // Only the package and the flag are reset here, and both timestamps keep their
                // values.
                lastForegroundInitialized = false;
            }

            if (current.isInForeground()) {
                // Set properties for TO_BACKGROUND Event check
                lastEventTimeStamp = current.getEventTs();
                // A new foreground event replaces any open candidate, and the previous candidate
                // is marked processed without a span.
                lastEventProcessed.setProcessed(true);
                lastEventClassName = current.getClassName();
                // Provide last toForeground event that may be processed in time interval
                // used as startPoint
                lastEventProcessed = current;

            } else if (lastEventTimeStamp != 0 && current.isInBackground()) {
                // Found potential MOVE_TO_BACKGROUND event -> check if valid one
                if (lastEventClassName.equals(current.getClassName())) {
                    // TO_BACKGROUND does not directly follow TO_FOREGROUND, so it is matched by class name
                    if (Math.abs(current.getEventTs() - lastEventTimeStamp) >= 15*1000) {
                        // Add Timespan for AppUsage
                        appUsageTimeSpan = new MAppUsageStatsTimeSpan();
                        // The span runs from the candidate's foreground time to this background
                        // time. For example, 1 000 000 to 1 020 000 (20 s) is kept, while 1 000
                        // 000 to 1 010 000 (10 s) is not. Genre comes from the background event's
                        // package, and the name from the foreground event's package.
                        appUsageTimeSpan.setStart(lastEventProcessed.getEventTs());
                        appUsageTimeSpan.setEnd(current.getEventTs());
                        appUsageTimeSpan.setPackageName(lastEventProcessed.getPackageName());
                        appUsageTimeSpan.setGenre(AppCategories.indexOfCategory(current.getPackageName()));
                        appUsageTimeSpan.setDebugInfo(appUsageTimeSpan.toString());
                        appUsageTimeSpan.addInfosToDayList(false, days);
                        app_usage_time_spans.add(appUsageTimeSpan);
                    }

                } else { //class name does not equal
                    // With different class names no span is made, but both events are still marked
                    // processed and the candidate closes.
                    Log.w(TAG, "AppUsageEvent has TO_FOREGROUND but no TO_BACKGROUND event: " +
                            "TimeStamp: " + current.getEventTs() + " Event:" + current.toString());
                }

                // Mark both relevant AppUsageEvents as processed
                current.setProcessed(true);
                lastEventProcessed.setProcessed(true);
                // Closing the candidate sends further background events to the final branch until
                // the next foreground event.
                lastEventTimeStamp = 0;
            }
            else {
                // "Simple" background event with no associated event info -> sweep under the mat
                current.setProcessed(true);
            }
        }


        // Derive SleepTimeSpans from the processed app usage
        if (queryIUsageEvent != null && queryIUsageEvent.size() > 0 ) {
            // Uses the full timestamp range of this pass, including events left unprocessed at the
            // end.
            deriveSleepTimeSpans(queryIUsageEvent.get(0).getEventTs(),
                    queryIUsageEvent.get(queryIUsageEvent.size()-1).getEventTs());

        }

        // The spans and days built above are written only after deriveSleepTimeSpans has run.
        FastStoreModelTransaction.Builder appEventDBoperation = FastStoreModelTransaction
                .saveBuilder(FlowManager.getModelAdapter(MAppUsageEvent.class));
        appEventDBoperation.addAll(queryIUsageEvent);

        DatabaseUtils.executeTransaction(appEventDBoperation.build());


        // New spans are inserted, so each pass adds rows instead of replacing earlier ones.
        FastStoreModelTransaction.Builder stats_transaction = FastStoreModelTransaction
                .insertBuilder(FlowManager.getModelAdapter(MAppUsageStatsTimeSpan.class));
        stats_transaction.addAll(app_usage_time_spans);

        DatabaseUtils.executeTransaction(stats_transaction.build());

        // Save inserts or updates each day row with the totals added during this pass.
        FastStoreModelTransaction.Builder daysUsageDBoperation = FastStoreModelTransaction
                .saveBuilder(FlowManager.getModelAdapter(MAppUsageStatsDay.class));
        daysUsageDBoperation.addAll(days);

        DatabaseUtils.executeTransaction(daysUsageDBoperation.build());

    }

    /**
     * Copies each event into a new MAppUsageEvent and inserts them all in one batch. A null class
     * name is stored as the text "null", so the later class-name comparison never gets null, and
     * two events without a class name match each other.
     */
    private void saveUsageEvents(UsageEvents usageEvents) {

        List<MAppUsageEvent> usage_events = new ArrayList<MAppUsageEvent>();

        while (usageEvents.hasNextEvent()) {
            UsageEvents.Event currentEvent = new UsageEvents.Event();
            usageEvents.getNextEvent(currentEvent);
            MAppUsageEvent event = new MAppUsageEvent();
            event.setAppUsageEventType(currentEvent.getEventType());
            if (currentEvent.getClassName() == null) {
                event.setClassName("null");
            }
            else {
                event.setClassName(currentEvent.getClassName());
            }
            event.setEventTs(currentEvent.getTimeStamp());
            event.setPackageName(currentEvent.getPackageName());
            usage_events.add(event);
        }
        FastStoreModelTransaction.Builder events_transaction = FastStoreModelTransaction
                .insertBuilder(FlowManager.getModelAdapter(MAppUsageEvent.class));
        events_transaction.addAll(usage_events);

        DatabaseUtils.executeTransaction(events_transaction.build());
    }

    /**
     * For each sleep span in the range, getAppUsageSpans gives the intervals into which app usage
     * splits it. When there is more than one interval, every interval of at least
     * minSleepDurationMs becomes a sleep span with confidence 0: the first reuses the existing
     * row, and the rest are new rows. If none qualifies, the original is marked deleted, and a
     * single interval leaves the span untouched.
     */
    private void deriveSleepTimeSpans(long startTimeLastEvent, long endTimeLastEvent) {
        // Split sleep time spans in the processed interval by the app usage inside them
        TimeInterval oldest_processed = new TimeInterval(startTimeLastEvent, endTimeLastEvent);

        List<? extends TimeSpan> sleep_timespans = TimeSpanUtils.getSleepTimeSpans(oldest_processed);
        List<TimeInterval> app_usage_timespans;

        for (TimeSpan stimespan : sleep_timespans) {
            // Get the intervals of the sleep time span that are split by app usage
            app_usage_timespans = TimeSpanUtils.getAppUsageSpans(stimespan);
            if (app_usage_timespans.size() > 1) {
                // Should a new sleep TimeSpan be inserted or will the old one be updated
                boolean firstTimeSleepTimeSpan = true;

                MSleepTimeSpan sleepTimeSpan;
                for (TimeInterval app_interval : app_usage_timespans) {
                    if (app_interval.getDuration() >= SleepSpanProcessor.minSleepDurationMs) {
                        if (firstTimeSleepTimeSpan) {
                            // Reusing the original row keeps its identity, and its transmitted
                            // flag is cleared because its bounds change.
                            sleepTimeSpan = (MSleepTimeSpan) stimespan;
                            sleepTimeSpan.setTransmitted(false);
                            firstTimeSleepTimeSpan = false; // from here one every time span has to be created
                        } else {
                            sleepTimeSpan = new MSleepTimeSpan();
                        }
                        sleepTimeSpan.setStart(app_interval.getStart());
                        sleepTimeSpan.setEnd(app_interval.getEnd());
                        sleepTimeSpan.setConfidence(0);
                        sleepTimeSpan.setDebugInfoDetailed("APPSTAT");

                        DatabaseUtils.save(sleepTimeSpan);
                        Log.d(TAG, "SleepTimeSpan created.");
                    }
                }

                // A value that is still true means no interval reached the minimum sleep duration.
                if (firstTimeSleepTimeSpan) {
                    // No interval long enough -> mark the original sleep time span as deleted
                    MSleepTimeSpan oldTimeSpan = (MSleepTimeSpan) stimespan;
                    oldTimeSpan.setDeleted(true);
                    DatabaseUtils.save(oldTimeSpan);
                }

            }

        }

    }

}
