/*
 * Sets up the DBFlow database and runs the read queries the rest of the model layer uses.
 * initialize has to run before any query: it registers the "bipapp" database with an open helper
 * from DatabaseWrapperFactory and opens it during FlowManager.init. The date-range methods share
 * one pattern: they turn two millisecond timestamps into Date values, select the rows whose date
 * column lies between them with both ends included, and order the newest first. Most methods are
 * synchronized on this class, so they run one at a time with each other.
 */
package com.elvonix.bip_app.model;

import android.content.Context;
import android.util.Log;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Operator.Between;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sqlcipher.database.SQLiteException;

/**
 * Utility class for common database access operations
 *
 */
public class DatabaseManager {

    public static final String TAG = "e";

    /**
     * Only net.sqlcipher's SQLiteException is caught, and it is only logged, so the caller gets no
     * sign that setup failed; any other exception type reaches the caller.
     */
    public static synchronized void initialize(Context context) {
        try {

            FlowConfig.Builder globalConfigBuilder = new FlowConfig.Builder(context);
            DatabaseConfig.Builder databaseBuilder = new DatabaseConfig.Builder(
                    BiPAppDatabase.class);
            // The factory supplies the helper that DBFlow opens the database through, in place of
            // its default one.
            databaseBuilder.openHelper(new DatabaseWrapperFactory());
            databaseBuilder.modelNotifier(DirectModelNotifier.get());
            databaseBuilder.databaseName("bipapp");
            globalConfigBuilder.addDatabaseConfig(databaseBuilder.build());
            // Opening during init means an open failure is thrown inside FlowManager.init, within
            // the try block, rather than at the first query.
            globalConfigBuilder.openDatabasesOnInit(true);
            FlowManager.init(globalConfigBuilder.build());
        } catch (SQLiteException err) {
            Log.e(TAG, err.getMessage());
        }
    }

    /**
     * Returns AppUsageStatsDay rows whose DATE lies in the range, newest first. Calendar only
     * converts the milliseconds to a Date and nothing is rounded to day boundaries. For example, a
     * max timestamp of noon leaves out a row dated later that same afternoon.
     */
    public static synchronized List<MAppUsageStatsDay> getAppUsageStatsDays(long timestampMin, long timestampMax) {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTimeInMillis(timestampMin);

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTimeInMillis(timestampMax);

        From selectQuery = SQLite.select().from(MAppUsageStatsDay.class);
        // Between is built in two steps: between() takes the lower bound and the following and()
        // adds the upper bound.
        Between<Date> dateRange = AppUsageStatsDayAdapter.DATE.between(calendarMin.getTime());
        dateRange.and(calendarMax.getTime());
        Where results = selectQuery.where(new SQLOperator[]{dateRange});
        // Passing false sorts descending, so the latest date comes first.
        results.orderBy(AppUsageStatsDayAdapter.DATE, false);
        return results.queryList();
    }

    /**
     * Adds timeMessenger, timePhone and timeSocial for each row and returns the largest sum. For
     * example, rows (10, 20, 5) and (30, 0, 0) give 35 and 30, and 35 is returned. The column
     * alias "value" matches the value field that is read from LongValueModel.
     */
    public static synchronized long getMaxAppUsageTime() {
        String query = "SELECT (AppUsageStatsDay.timeMessenger + AppUsageStatsDay.timePhone + AppUsageStatsDay.timeSocial) AS \"value\" FROM AppUsageStatsDay ORDER BY \"value\" DESC LIMIT 1";
        LongValueModel result = new StringQuery<>(LongValueModel.class, query).querySingle();
        // With an empty table querySingle finds no row, and 0 is returned instead.
        if (result == null) return 0;
        return result.value;
    }

    /**
     * Unlike the day queries, this compares the raw long answeredTs values against the bounds with
     * no Date conversion. Both bounds are included, and the latest answer comes first.
     */
    public static synchronized List<MMood> getMoods(long timestampMin, long timestampMax) {
        OperatorGroup conditions = OperatorGroup.clause();
        conditions.and(MoodAdapter.answeredTsProperty.greaterThanOrEq(timestampMin));
        conditions.and(MoodAdapter.answeredTsProperty.lessThanOrEq(timestampMax));

        Where results = SQLite.select().from(MMood.class).where(new SQLOperator[]{conditions});
        results.orderBy(MoodAdapter.answeredTsProperty, false);
        return results.queryList();
    }

    /**
     * True when at least one active label has type 1; fetching a single row is enough to decide.
     */
    public static synchronized boolean hasLabelOfTypeOne() {
        Where selectQuery = SQLite.select().from(MLocationLabel.class).where(new SQLOperator[]{LocationLabelAdapter.typeColumn.eq(1)});
        selectQuery.and(LocationLabelAdapter.activeColumn.eq(true));
        MLocationLabel label = (MLocationLabel) selectQuery.querySingle();
        return label != null;
    }

    /**
     * Same range query as getAppUsageStatsDays, applied to MLocationDay's dateColumn.
     */
    public static List<MLocationDay> getLocationDays(long timestampMin, long timestampMax) {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTimeInMillis(timestampMin);

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTimeInMillis(timestampMax);

        From selectQuery = SQLite.select().from(MLocationDay.class);
        Between<Date> dateRange = LocationDayAdapter.dateColumn.between(calendarMin.getTime());
        dateRange.and(calendarMax.getTime());
        Where results = selectQuery.where(new SQLOperator[]{dateRange});
        results.orderBy(LocationDayAdapter.dateColumn, false);
        return results.queryList();
    }

    /**
     * Mirrors hasLabelOfTypeOne, with 2 as the type value.
     */
    public static synchronized boolean hasLabelOfTypeTwo() {
        Where selectQuery = SQLite.select().from(MLocationLabel.class).where(new SQLOperator[]{LocationLabelAdapter.typeColumn.eq(2)});
        selectQuery.and(LocationLabelAdapter.activeColumn.eq(true));
        MLocationLabel label = (MLocationLabel) selectQuery.querySingle();
        return label != null;
    }


    /**
     * Returns cards that are not canceled, have a lastVisitTimeStamp of exactly 0, and are
     * scheduled strictly before the moment the query is built. A card scheduled for that exact
     * millisecond is left out until a later call.
     */
    public static synchronized List<MDashboardInfoCard> getDashboardInfoCards() {
        OperatorGroup conditions = OperatorGroup.clause();
        conditions.and(DashboardInfoCardAdapter.canceledProperty.eq(false));
        conditions.and(DashboardInfoCardAdapter.lastVisitTimeStampProperty.eq(0L));
        conditions.and(DashboardInfoCardAdapter.scheduleTimestampProperty.lessThan(System.currentTimeMillis()));

        return SQLite.select().from(MDashboardInfoCard.class).where(new SQLOperator[]{conditions}).queryList();
    }

    /**
     * Only calls FlowManager.close; nothing in this method deletes rows.
     */
    public static synchronized void resetDatabase() {
        FlowManager.close();
    }

    /**
     * Same range pattern over MActivityDay's dateProperty, newest first.
     */
    public static synchronized List<MActivityDay> getActivityDays(long timestampMin, long timestampMax) {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTimeInMillis(timestampMin);

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTimeInMillis(timestampMax);

        From selectQuery = SQLite.select().from(MActivityDay.class);
        Between<Date> dateRange = ActivityDayAdapter.dateProperty.between(calendarMin.getTime());
        dateRange.and(calendarMax.getTime());
        Where results = selectQuery.where(new SQLOperator[]{dateRange});
        results.orderBy(ActivityDayAdapter.dateProperty, false);
        return results.queryList();
    }
}
