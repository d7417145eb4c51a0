/*
 * Shows debug views of stored data. Each button starts a DebugInfoTask with a command word; the
 * task queries one table, or the current user status, in the background and returns a text report
 * that replaces the screen's text. The status report also loads when the screen opens. A separate
 * BackupTask exports the database file and then shows a message. Both tasks use plain execute, so
 * they run one after another on AsyncTask's shared serial executor. Each task holds the activity
 * weakly, so a report is dropped if the screen is gone.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.ActivityTimeSpanAdapter;
import com.elvonix.bip_app.model.AppUsageStatsDayAdapter;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.LocationLabelAdapter;
import com.elvonix.bip_app.model.LocationTimeSpanAdapter;
import com.elvonix.bip_app.model.MActivityTimeSpan;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MAppUsageStatsTimeSpan;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.model.MLocationTimeSpan;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.SleepTimeSpanAdapter;
import com.elvonix.bip_app.util.DateUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DebugActivity extends AppCompatActivity {

    /**
     * Shared output view; each report replaces all of its text.
     */
    TextView mTvDebug;

    public void btnLocationClicked() {
        // A new task is created per click, because an AsyncTask can be executed only once. Fast
        // clicks queue several tasks, and the last one queued writes the view last.
        new DebugInfoTask(this).execute("location");
    }

    public void btnActivityClicked() {
        new DebugInfoTask(this).execute("activity");
    }

    public void btnAppStatsClicked() { new DebugInfoTask(this).execute("appstats"); }

    public void btnLabelsClicked() { new DebugInfoTask(this).execute("labels"); }

    public void btnStatusClicked() {
        new DebugInfoTask(this).execute("status");
    }

    public void btnRestClicked() {
        // Opens the Drive backup screen instead of running a task here.
        Intent intent = new Intent(this, GoogleDriveBackupActivity.class);
        startActivity(intent);
    }

    public void btnSleepClicked() {
        new DebugInfoTask(this).execute("sleep");
    }

    public void btnBackupClicked() {
        new BackupTask(this).execute();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ButterKnife.bind(this);

        // Started after binding, so mTvDebug is set by the time onPostExecute writes to it.
        new DebugInfoTask(this).execute("status");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }


    private static class BackupTask extends AsyncTask<Long, Long, Long> {

        WeakReference<DebugActivity> activityRef;
        BackupTask(DebugActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Long doInBackground(Long... longs) {

            DebugActivity activity = activityRef.get();
            // onPostExecute never reads the returned value; both paths return 1.
            if (activity == null) return (long) 1;

            // The message below does not depend on what this call does; it is shown whenever the
            // call returns normally.
            DatabaseUtils.exportDatabase(activity, "bipapp.db");
            return (long) 1;
        }

        @Override
        protected void onPostExecute(Long count) {
            super.onPostExecute(count);

            DebugActivity activity = activityRef.get();
            if (activity == null) return;

            StringBuilder sb = new StringBuilder();

            sb.append("*) BACKUP DB\n\n");
            sb.append("DB file exported.");

            // setText replaces whatever report was on screen.
            activity.mTvDebug.setText(sb.toString());
        }



    }


    private static class DebugInfoTask extends AsyncTask<String, String, String> {

        private final WeakReference<DebugActivity> activityRef;

        DebugInfoTask(DebugActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }


        @Override
        protected String doInBackground(String... strings) {
            DebugActivity activity = activityRef.get();
            // Returns an empty report when the activity is gone; onPostExecute then returns early
            // as well.
            if (activity == null) return "";

            List<MLocationTimeSpan> locationTimeSpanList;
            List<MActivityTimeSpan> activityTimeSpanList;
            List<MSleepTimeSpan> sleepTimeSpanList;
            List<MLocationLabel> locationLabelList;
            MCurrentUserStatusV2 mCurrentUserStatusV2;
            MAppUsageStatsDay appUsageStatsDay;
            String result = "";


            // Each command branch returns its own report. An unknown word or a missing argument
            // falls through to the empty result at the end.
            if (strings.length > 0 && strings[0].equals("location")) {
                result += "*) LOCATIONS\n\n";

                // Three days is 259,200,000 ms. If now is 1,000,000,000,000, the border is
                // 999,740,800,000, and only spans starting strictly after it are listed.
                final long STATS_INTERVAL = TimeUnit.DAYS.toMillis(3);
                long searchBorder = System.currentTimeMillis() - STATS_INTERVAL;

                Where q = SQLite.select().from(MLocationTimeSpan.class)
                        .where(new SQLOperator[]{LocationTimeSpanAdapter.START_TIME.greaterThan(searchBorder)});

                // true sorts ascending, so the oldest span comes first.
                q.orderBy(LocationTimeSpanAdapter.START_TIME, true);
                locationTimeSpanList = q.queryList();

                result += "=== Location Timespans (last 3 days) ===\n";
                for (MLocationTimeSpan lt : locationTimeSpanList) {
                    result += lt.toString() + "\n";
                }

                return result;
            }

            if (strings.length > 0 && strings[0].equals("activity")) {
                result += "*) ACTIVITY\n\n";

                final long STATS_INTERVAL = TimeUnit.DAYS.toMillis(3);
                long searchBorder = System.currentTimeMillis() - STATS_INTERVAL;

                Where q
                        = SQLite.select().from(MActivityTimeSpan.class)
                        .where(new SQLOperator[]{LocationTimeSpanAdapter.START_TIME.greaterThan(searchBorder)});

                q.orderBy(ActivityTimeSpanAdapter.startTimeProperty, true);
                activityTimeSpanList = q.queryList();

                result += "\n=== Activity Timespans (last 3 days) ===\n";
                for (MActivityTimeSpan at : activityTimeSpanList) {
                    result += at.toString() + "\n";
                }

                return result;
            }

            if (strings.length > 0 && strings[0].equals("appstats")) {
                result += "*) APPSTATS\n\n";

                appUsageStatsDay = SQLite.select().from(MAppUsageStatsDay.class)
                        .where(new SQLOperator[]{AppUsageStatsDayAdapter.DATE.eq(DateUtils.midnightToday())})
                        .querySingle();

                // querySingle gives null when no row has today's midnight date. The error text
                // then replaces the whole report, header included.
                if (appUsageStatsDay == null) {
                    return "Error: no day object in DB!";
                }

                result += appUsageStatsDay.toString() + "\n ------------------- \n";

                // The day's individual spans follow its summary, after a dashed separator.
                for (MAppUsageStatsTimeSpan ts : appUsageStatsDay.getTimeSpans()) {
                    result += ts.toString() + " \n";
                }

                return result;
            }

            if (strings.length > 0 && strings[0].equals("sleep")) {
                result += "*) SLEEP\n\n";

                // Seven days becomes 604,800,000 ms below. The same number fills the %d in the
                // error message, giving "within the last 7 days".
                final int STATS_INTERVAL = 7; // 7 days search interval
                long searchBorder = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(STATS_INTERVAL);
                sleepTimeSpanList = SQLite.select().from(MSleepTimeSpan.class)
                        .where(new SQLOperator[]{SleepTimeSpanAdapter.START_TIME.greaterThan(searchBorder)})
                        .queryList();

                // A null list and an empty list both return the error text instead of a
                // header-only report.
                if (sleepTimeSpanList == null || sleepTimeSpanList.size() == 0){
                    return String.format(Locale.getDefault(),
                            "Error: no sleep timespans in DB within the last %d days!", STATS_INTERVAL);
                }

                for (MSleepTimeSpan ts : sleepTimeSpanList) {
                    result += ts.toString() + " \n";
                }

                return result;
            }

            if (strings.length > 0 && strings[0].equals("labels")) {
                result += "*) LABELS\n\n";

                // Lists all labels, oldest created first, with no time window.
                locationLabelList = SQLite.select().from(MLocationLabel.class).orderBy(LocationLabelAdapter.timeStampCreatedColumn, true).queryList();
                if (locationLabelList == null || locationLabelList.size() == 0){
                    // With no labels, the report is just the header.
                    return result;
                }

                for (MLocationLabel l : locationLabelList) {
                    result += "Name: " + l.getName() + " | A:" + l.isActive() + "\n"
                            + "    Address: " + l.getAddress() + "\n"
                            + "    Type: " + l.getType() + "\n";
                }

                return result;
            }


            if (strings.length > 0 && strings[0].equals("status")) {
                result += "*) STATUS\n\n";

                mCurrentUserStatusV2 = MCurrentUserStatusV2.getObject();

                // The literal text "null" stands in for an absent activity or location. The
                // durations are formatted from the status object whether or not those parts exist.
                String activityStartTime = "null";
                String activityName = "null";
                String locationAddress = "null";
                String locationStartTime = "null";
                if (mCurrentUserStatusV2.getActivity() != null) {
                    activityStartTime = DateUtils.formatDayTime(mCurrentUserStatusV2.getActivity().getTimestamp());
                    activityName = mCurrentUserStatusV2.getActivity().getActivityString();
                }

                if (mCurrentUserStatusV2.getLocation() != null) {
                    locationStartTime = DateUtils.formatDayTime(mCurrentUserStatusV2.getLocation().getTimestamp());
                    locationAddress = mCurrentUserStatusV2.getLocation().getPlace().getAddress();
                }

                result += "=== Activity ===\n" +
                        "RequestType: " + activityName + "\n" +
                        "StartTime: " + activityStartTime + "\n" +
                        "Duration: " + DateUtils.formatDuration(mCurrentUserStatusV2.getActivityDuration()) + "\n" +
                        "\n\n === Location === \n" +
                        "Address: " + locationAddress + "\n" +
                        "StartTime: " + locationStartTime + "\n" +
                        "Duration: " + DateUtils.formatDuration(mCurrentUserStatusV2.getTotalLocationDuration()) + "\n" +
                        "Home: " + Boolean.valueOf(mCurrentUserStatusV2.isHomeLocation()).toString() + "\n" +
                        "Work: " + Boolean.valueOf(mCurrentUserStatusV2.isWorkLocation()).toString();

                result += "\n ------------------- \n";

                return result;
            }

            return result;
        }


        @Override protected void onPostExecute(String string){
            super.onPostExecute(string);
            DebugActivity activity = activityRef.get();
            if (activity == null) return;

            // Replaces the previous report rather than appending to it.
            activity.mTvDebug.setText(string);
        }


    }
}
