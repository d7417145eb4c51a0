package com.elvonix.bip_app.model;

import android.content.Context;
import android.util.Log;

import com.raizlabs.android.dbflow.config.FlowManager;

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
     * Must run before any adapter or query is used. An SQLiteException is only logged, so callers
     * are not told that setup failed.
     */
    public static synchronized void initialize(Context context) {
        try {

            com.raizlabs.android.dbflow.config.e_2.a_2 globalConfigBuilder = new com.raizlabs.android.dbflow.config.e_2.a_2(context);
            com.raizlabs.android.dbflow.config.b_2.a_2 databaseBuilder = new com.raizlabs.android.dbflow.config.b_2.a_2(
                    BiPAppDatabase.class);
            // Without this factory the database would not be opened through
            // EncryptedDatabaseHelper.
            databaseBuilder.a(new DatabaseWrapperFactory());
            databaseBuilder.a(com.raizlabs.android.dbflow.runtime.i.a());
            // DatabaseUtils.exportDatabase copies "bipapp.db" by a fixed path, so renaming here
            // must be matched there.
            databaseBuilder.a("bipapp");
            globalConfigBuilder.a(databaseBuilder.a());
            globalConfigBuilder.a(true);
            FlowManager.a(globalConfigBuilder.a());
        } catch (SQLiteException err) {
            Log.e(TAG, err.getMessage());
        }
    }

    public static synchronized List<MAppUsageStatsDay> getAppUsageStatsDays(long timestampMin, long timestampMax) {
        // The Calendar objects only turn the millisecond bounds into Date values for the range on
        // the date column.
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTimeInMillis(timestampMin);

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTimeInMillis(timestampMax);

        c.f.a.a.e.a.e_2 selectQuery = c.f.a.a.e.a.t.a().a(MAppUsageStatsDay.class);
        c.f.a.a.e.a.p.a_2<Date> dateRange = AppUsageStatsDayAdapter.DATE.a(calendarMin.getTime());
        dateRange.a(calendarMax.getTime());
        c.f.a.a.e.a.y results = selectQuery.a(new c.f.a.a.e.a.s[]{dateRange});
        results.a(AppUsageStatsDayAdapter.DATE, false);
        return results.i();
    }

    public static synchronized long getMaxAppUsageTime() {
        // This is raw SQL. It takes the largest per-row sum of the three time columns, not a total
        // over all rows.
        String query = "SELECT (AppUsageStatsDay.timeMessenger + AppUsageStatsDay.timePhone + AppUsageStatsDay.timeSocial) AS \"value\" FROM AppUsageStatsDay ORDER BY \"value\" DESC LIMIT 1";
        LongValueModel result = new c.f.a.a.e.c.g_2<>(LongValueModel.class, query).j();
        // An empty table gives no row, so the result is 0.
        if (result == null) return 0;
        return result.value;
    }

    public static synchronized List<MMood> getMoods(long timestampMin, long timestampMax) {
        c.f.a.a.e.a.q conditions = c.f.a.a.e.a.q.n();
        conditions.a(MoodAdapter.answeredTsProperty.d(timestampMin));
        conditions.a(MoodAdapter.answeredTsProperty.g(timestampMax));

        c.f.a.a.e.a.y results = c.f.a.a.e.a.t.a().a(MMood.class).a(new c.f.a.a.e.a.s[]{conditions});
        results.a(MoodAdapter.answeredTsProperty, false);
        return results.i();
    }

    public static synchronized boolean hasLabelOfTypeOne() {
        // Only active labels count, and one matching row is enough to return true.
        c.f.a.a.e.a.y selectQuery = c.f.a.a.e.a.t.a().a(MLocationLabel.class).a(new c.f.a.a.e.a.s[]{LocationLabelAdapter.typeColumn.b(1)});
        selectQuery.a(LocationLabelAdapter.activeColumn.b(true));
        MLocationLabel label = (MLocationLabel) selectQuery.j();
        return label != null;
    }

    public static List<MLocationDay> getLocationDays(long timestampMin, long timestampMax) {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTimeInMillis(timestampMin);

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTimeInMillis(timestampMax);

        c.f.a.a.e.a.e_2 selectQuery = c.f.a.a.e.a.t.a().a(MLocationDay.class);
        c.f.a.a.e.a.p.a_2<Date> dateRange = LocationDayAdapter.dateColumn.a(calendarMin.getTime());
        dateRange.a(calendarMax.getTime());
        c.f.a.a.e.a.y results = selectQuery.a(new c.f.a.a.e.a.s[]{dateRange});
        results.a(LocationDayAdapter.dateColumn, false);
        return results.i();
    }

    public static synchronized boolean hasLabelOfTypeTwo() {
        // Same as hasLabelOfTypeOne, but for type 2.
        c.f.a.a.e.a.y selectQuery = c.f.a.a.e.a.t.a().a(MLocationLabel.class).a(new c.f.a.a.e.a.s[]{LocationLabelAdapter.typeColumn.b(2)});
        selectQuery.a(LocationLabelAdapter.activeColumn.b(true));
        MLocationLabel label = (MLocationLabel) selectQuery.j();
        return label != null;
    }


    public static synchronized List<MDashboardInfoCard> getDashboardInfoCards() {
        c.f.a.a.e.a.q conditions = c.f.a.a.e.a.q.n();
        conditions.a(DashboardInfoCardAdapter.canceledProperty.b(false));
        // A lastVisitTimeStamp of 0 selects cards that have not been visited. The schedule is
        // compared against the clock at call time.
        conditions.a(DashboardInfoCardAdapter.lastVisitTimeStampProperty.b(0L));
        conditions.a(DashboardInfoCardAdapter.scheduleTimestampProperty.f(System.currentTimeMillis()));

        return c.f.a.a.e.a.t.a().a(MDashboardInfoCard.class).a(new c.f.a.a.e.a.s[]{conditions}).i();
    }

    public static synchronized void resetDatabase() {
        FlowManager.a();
    }

    public static synchronized List<MActivityDay> getActivityDays(long timestampMin, long timestampMax) {
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTimeInMillis(timestampMin);

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.setTimeInMillis(timestampMax);

        c.f.a.a.e.a.e_2 selectQuery = c.f.a.a.e.a.t.a().a(MActivityDay.class);
        c.f.a.a.e.a.p.a_2<Date> dateRange = ActivityDayAdapter.dateProperty.a(calendarMin.getTime());
        dateRange.a(calendarMax.getTime());
        c.f.a.a.e.a.y results = selectQuery.a(new c.f.a.a.e.a.s[]{dateRange});
        results.a(ActivityDayAdapter.dateProperty, false);
        return results.i();
    }
}
