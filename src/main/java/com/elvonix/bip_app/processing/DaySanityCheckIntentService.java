/*
 * Backfills the per-day tables for location, sleep, activity and app usage, so each calendar day
 * from a start date up to today gets a row of each type. A row flagged empty is saved for each
 * missing day, and rows that duplicate a date are deleted. The start date is the start of the day
 * holding the earlier of the app's first install time and the earliest timestamp found across five
 * stored tables. The check-now action always runs. The once-a-day action runs only when the stored
 * last-check time falls before today's start. Intents are handled one at a time on the
 * IntentService worker thread.
 */
package com.elvonix.bip_app.processing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.DayBaseModel;
import com.elvonix.bip_app.model.DayBaseModelDateComparator;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MSleepDay;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.LocationDayAdapter;
import com.elvonix.bip_app.model.MoodAdapter;
import com.elvonix.bip_app.model.ActivityDayAdapter;
import com.elvonix.bip_app.model.SleepDayAdapter;
import com.elvonix.bip_app.model.SleepTimeSpanAdapter;
import com.elvonix.bip_app.model.AppUsageStatsDayAdapter;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.KeyBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class DaySanityCheckIntentService extends IntentService {

    /**
     * These action strings are matched with equals in onHandleIntent. An intent with any other
     * action, or none, is ignored.
     */
    public static final class ActionNames {
        public static final String ONCE_A_DAY_ACTION = KeyBuilder.keyName(TAG, "ACTION_CHECK_ONCE_A_DAY");
        public static final String CHECK_NOW_ACTION = KeyBuilder.keyName(TAG, "ACTION_CHECK_NOW");
    }

    public static final String TAG = DaySanityCheckIntentService.class.getSimpleName();

    public DaySanityCheckIntentService() {
        super("DaySanityCheckIntentService");
    }


    /**
     * Rejects a null context at once with a clear message. The intent is queued and handled later
     * on the worker thread, so this returns before any check runs.
     */
    public static void startCheckNow(Context context) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        Intent intent = new Intent(context, DaySanityCheckIntentService.class);
        intent.setAction(ActionNames.CHECK_NOW_ACTION);
        context.startService(intent);
    }


    /**
     * Works like startCheckNow, but the service does nothing if a check already ran today.
     */
    public static void startOnceADayCheck(Context context) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        Intent intent = new Intent(context, DaySanityCheckIntentService.class);
        intent.setAction(ActionNames.ONCE_A_DAY_ACTION);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Calling equals on the constant keeps a null action from throwing.
            if (ActionNames.ONCE_A_DAY_ACTION.equals(action)) {
                long lastCheckTS = AppPreferences.getDaySanityCheckTimestamp(getApplicationContext());
                long startOfDay = DateUtils.startOfDay(System.currentTimeMillis()).getTime();
                // Example: a last check at 23:00 yesterday is before today's start of day, so the
                // checks run. A last check at 08:00 today is not, so nothing happens until
                // tomorrow.
                if (lastCheckTS < startOfDay) {
                    runSanityChecks();
                }
            } else if (ActionNames.CHECK_NOW_ACTION.equals(action)) {
                runSanityChecks();
            }
        }
    }


    private void runSanityChecks() {
        AppPreferences.updateDaySanityCheckTimestamp(getApplicationContext());
        // always running from the earlier of installation and first stored date
        long installTS = getInstallTime();
        long dbTS = findEarliestTimestamp();
        // Example: if the app was installed three days ago and the earliest stored row is from
        // five days ago at 14:30, checks start at the start of the day five days ago. If
        // findEarliestTimestamp fell back to now, the install time wins.
        Date firstDate = DateUtils.startOfDay(Math.min(installTS, dbTS));
        // iterate over all day types and add a filler object for missing days
        ensureLocationDays(firstDate);
        ensureSleepDays(firstDate);
        ensureActivityDays(firstDate);
        ensureAppUsageStatsDays(firstDate);
        // This timestamp is written only after all four passes have finished.
        AppPreferences.setDaySanityCheckTimestamp(getApplicationContext(), System.currentTimeMillis());
    }


    /**
     * Will return the earliest timestamp found in the database and
     * returns System.currentTimeMillis(), if one of the model classes which
     * are introspected to find the earliest date has no element.
     *
     * @return timestamp found or now
     */
    private long findEarliestTimestamp() {
        // Each query sorts ascending and takes the first row, so it returns the oldest record of
        // that type, or null when the table is empty.
        MMood mood = SQLite.select()
                .from(MMood.class)
                .orderBy(MoodAdapter.answeredTsProperty, true)
                .querySingle();
        MActivityDay activityDay = SQLite.select()
                .from(MActivityDay.class)
                .orderBy(ActivityDayAdapter.dateProperty, true)
                .querySingle();
        MLocationDay locationDay = SQLite.select()
                .from(MLocationDay.class)
                .orderBy(LocationDayAdapter.dateColumn, true)
                .querySingle();
        MAppUsageStatsDay appUsageStatsDay = SQLite.select()
                .from(MAppUsageStatsDay.class)
                .orderBy(AppUsageStatsDayAdapter.DATE, true)
                .querySingle();
        MSleepTimeSpan sleepTimeSpan = SQLite.select()
                .from(MSleepTimeSpan.class)
                .orderBy(SleepTimeSpanAdapter.START_TIME, true)
                .querySingle();
        if (mood == null  ||
            activityDay == null  ||
            locationDay == null  ||
            appUsageStatsDay == null  ||
            sleepTimeSpan == null) {

            return System.currentTimeMillis();
        }
        // This mixes stored long values with Date.getTime(), so all five must be epoch
        // milliseconds for the minimum to compare like with like.
        long moodTS = mood.getAnsweredTs();
        long actTS = activityDay.getDate().getTime();
        long locTS = locationDay.getDate().getTime();
        long appUsageTS = appUsageStatsDay.getDate().getTime();
        long sleepTS = sleepTimeSpan.getStart();
        long min = Math.min(moodTS, actTS);
        min = Math.min(min, locTS);
        min = Math.min(min, appUsageTS);
        min = Math.min(min, sleepTS);
        return min;
    }


    /**
     * If the package lookup fails, this falls back to the current time. That value can never be
     * earlier than an older stored timestamp, so the stored timestamp then sets the start.
     */
    private long getInstallTime() {
        long time;
        // code to get the install time for your app
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            String packageName = getApplicationContext().getPackageName();
            // firstInstallTime is not reset by app updates, so updating does not move the start
            // date forward.
            time = packageManager.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // should not happen
            time = System.currentTimeMillis();
        }
        return time;
    }


    /**
     * Loads the sleep days between from and today, deletes duplicate rows, and builds every date
     * from from onward one day at a time. It then subtracts the stored dates and saves an empty
     * MSleepDay for each date left. A stored day only counts if its Date equals a generated one to
     * the millisecond, because removeAll relies on Date.equals.
     */
    private void ensureSleepDays(Date from) {
        Where qb = SQLite
                .select()
                .from(MSleepDay.class)
                .where(new SQLOperator[]{SleepDayAdapter.DATE.greaterThanOrEq(from)});
        qb.and(SleepDayAdapter.DATE.lessThanOrEq(DateUtils.midnightToday()));
        qb.orderBy(SleepDayAdapter.DATE, true);
        List<MSleepDay> existingDays = qb.queryList();
        // Duplicates are deleted from the database but stay in existingDays. That does no harm
        // here, because removeAll drops every matching date.
        removeDuplicateDays(existingDays);
        // dates of the days already stored
        List<Date> existingDates = new ArrayList<>();
        for (MSleepDay day : existingDays) {
            existingDates.add(day.getDate());
        }
        // construct list of dates for days in the range
        List<Date> checkDates = new ArrayList<>();
        // Example: if midnightMillis() is from plus two days, the dates from, from+1 and from+2
        // are added. If from is already past it, nothing is added and no fillers are saved.
        while (from.getTime() <= DateUtils.midnightMillis()) {
            checkDates.add(from);
            from = DateUtils.addDays(from, 1);
        }
        // remove all found days
        checkDates.removeAll(existingDates);
        // now new filler objects for the missing days
        for (Date emptyDate : checkDates) {
            // Each filler carries only its date and the empty flag, and each missing day gets its
            // own save.
            MSleepDay empty = new MSleepDay();
            empty.setDate(emptyDate);
            empty.setEmpty(true);
            DatabaseUtils.save(empty);
        }
    }


    /**
     * Follows the same steps as ensureSleepDays for MActivityDay, querying by the activity date
     * property.
     */
    private void ensureActivityDays(Date from) {
        Where qb = SQLite
                .select()
                .from(MActivityDay.class)
                .where(new SQLOperator[]{ActivityDayAdapter.dateProperty.greaterThanOrEq(from)});
        qb.and(ActivityDayAdapter.dateProperty.lessThanOrEq(DateUtils.midnightToday()));
        qb.orderBy(ActivityDayAdapter.dateProperty, true);
        List<MActivityDay> existingDays = qb.queryList();
        removeDuplicateDays(existingDays);
        // dates of the days already stored
        List<Date> existingDates = new ArrayList<>();
        for (MActivityDay activityDay : existingDays) {
            existingDates.add(activityDay.getDate());
        }
        // construct list of dates for days in the range
        List<Date> checkDates = new ArrayList<>();
        while (from.getTime() <= DateUtils.midnightMillis()) {
            checkDates.add(from);
            from = DateUtils.addDays(from, 1);
        }
        // remove all found days
        checkDates.removeAll(existingDates);
        // now new filler objects for the missing days
        for (Date emptyDate : checkDates) {
            MActivityDay emptyAct = new MActivityDay();
            emptyAct.setDate(emptyDate);
            emptyAct.setEmpty(true);
            DatabaseUtils.save(emptyAct);
        }
    }


    /**
     * Follows the same steps as ensureSleepDays for MLocationDay, querying by its date column.
     */
    private void ensureLocationDays(Date from) {
        Where qb = SQLite
                .select()
                .from(MLocationDay.class)
                .where(new SQLOperator[]{LocationDayAdapter.dateColumn.greaterThanOrEq(from)});
        qb.and(LocationDayAdapter.dateColumn.lessThanOrEq(DateUtils.midnightToday()));
        qb.orderBy(LocationDayAdapter.dateColumn, true);
        List<MLocationDay> existingDays = qb.queryList();
        removeDuplicateDays(existingDays);
        // dates of the days already stored
        List<Date> existingDates = new ArrayList<>();
        for (MLocationDay day : existingDays) {
            existingDates.add(day.getDate());
        }
        // construct list of dates for days in the range
        List<Date> checkDates = new ArrayList<>();
        while (from.getTime() <= DateUtils.midnightMillis()) {
            checkDates.add(from);
            from = DateUtils.addDays(from, 1);
        }
        // remove all found days
        checkDates.removeAll(existingDates);
        // now new filler objects for the missing days
        for (Date emptyDate : checkDates) {
            MLocationDay empty = new MLocationDay();
            empty.setDate(emptyDate);
            empty.setEmpty(true);
            DatabaseUtils.save(empty);
        }
    }


    /**
     * Follows the same steps as ensureSleepDays for MAppUsageStatsDay, querying by its DATE
     * property.
     */
    private void ensureAppUsageStatsDays(Date from) {
        Where qb = SQLite
                .select()
                .from(MAppUsageStatsDay.class)
                .where(new SQLOperator[]{AppUsageStatsDayAdapter.DATE.greaterThanOrEq(from)});
        qb.and(AppUsageStatsDayAdapter.DATE.lessThanOrEq(DateUtils.midnightToday()));
        qb.orderBy(AppUsageStatsDayAdapter.DATE, true);
        List<MAppUsageStatsDay> existingDays = qb.queryList();
        removeDuplicateDays(existingDays);
        // dates of the days already stored
        List<Date> existingDates = new ArrayList<>();
        for (MAppUsageStatsDay usageDay : existingDays) {
            existingDates.add(usageDay.getDate());
        }
        // construct list of dates for days in the range
        List<Date> checkDates = new ArrayList<>();
        while (from.getTime() <= DateUtils.midnightMillis()) {
            checkDates.add(from);
            from = DateUtils.addDays(from, 1);
        }
        // remove all found days
        checkDates.removeAll(existingDates);
        // now new filler objects for the missing days
        for (Date emptyDate : checkDates) {
            MAppUsageStatsDay empty = new MAppUsageStatsDay();
            empty.setDate(emptyDate);
            empty.setEmpty(true);
            DatabaseUtils.save(empty);
        }
    }


    /**
     * Keeps the first element of each group the comparator treats as equal and deletes every later
     * one from the database, logging one warning per deletion. The passed list itself is never
     * changed. Because TreeSet.add uses only the comparator, duplicates are whatever
     * DayBaseModelDateComparator returns 0 for. With the callers' ascending query, three rows for
     * one day mean the first returned is kept and two are deleted.
     */
    public static <T extends DayBaseModel> void removeDuplicateDays(List<T> list) {
        List<T> copyList = new ArrayList<>(list);
        Set<T> treeSet = new TreeSet<>(new DayBaseModelDateComparator());
        for (T dayBaseModel : copyList) {
            if (!treeSet.add(dayBaseModel)) {
                // exists, this is a duplication, remove from database
                DatabaseUtils.delete(dayBaseModel);
                AppLogger.warning(TAG, "Removed duplicated day object of class: " + dayBaseModel.getClass().getSimpleName());
            }
        }
    }
}
