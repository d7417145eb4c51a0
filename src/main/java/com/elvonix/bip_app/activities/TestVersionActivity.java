/*
 * Debug screen that shows recent sensing data and the current user status as plain text. The
 * location, activity, sleep and status buttons each start a DebugDataTask with a keyword. The task
 * builds a text report from the DBFlow database on a worker thread and writes it into mTvDebug on
 * the main thread. The REST button works differently: when the device is online, it starts
 * GenerateReportIntentService with a ResultReceiver that fills the same text view with profile
 * data, and it schedules the error-log and sensor-data uploads. The default status task starts
 * only after ButterKnife.bind, so mTvDebug is already set when its result arrives.
 */
package com.elvonix.bip_app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.ActivityTimeSpanAdapter;
import com.elvonix.bip_app.model.LocationTimeSpanAdapter;
import com.elvonix.bip_app.model.MActivityTimeSpan;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MLocationTimeSpan;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.model.SleepTimeSpanAdapter;
import com.elvonix.bip_app.network.GenerateReportIntentService;
import com.elvonix.bip_app.sensing.WorkScheduler;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TestVersionActivity extends AppCompatActivity {
    public static final String TAG = TestVersionActivity.class.getSimpleName();

    /**
     * Output text view. TestVersionActivity_ViewBinding assigns it and sets it back to null on
     * unbind.
     */
    TextView mTvDebug;

    public void btnLocationsClicked() {
        // Each click creates a new task, because an AsyncTask instance can be executed only once.
        // The keyword selects the report branch in doInBackground.
        DebugDataTask dbtask = new DebugDataTask(this);
        dbtask.execute("location");
    }

    public void btnActivityClicked() {
        DebugDataTask dbtask = new DebugDataTask(this);
        dbtask.execute("activity");
    }

    public void btnStatusClicked() {
        DebugDataTask dbtask = new DebugDataTask(this);
        dbtask.execute("status");
    }

    public void btnRestClicked() {
        // When offline, nothing is sent or scheduled; only a log line is written.
        if (NetworkUtils.isOnline(getApplicationContext())) {
            Intent intent = new Intent(getApplicationContext(), GenerateReportIntentService.class);
            intent.setAction(GenerateReportIntentService.Actions.MYTEST_ACTION);
            // The Handler is created on the main thread here, so onReceiveResult runs on the main
            // looper and may update mTvDebug directly.
            intent.putExtra("receiver", new ProfileResultReceiver(new Handler()));
            getApplicationContext().startService(intent);

            // Both uploads are scheduled on every click made while online, alongside the report
            // request.
            WorkScheduler.scheduleErrorLogUpload();
            WorkScheduler.scheduleSensorDataUpload();

            Log.d(TAG, "REST transmission. Connected to inet.");
        } else {
            Log.d(TAG, "No REST transmission. Not connected to inet.");
        }
    }

    public void btnSleepClicked() {
        DebugDataTask dbtask = new DebugDataTask(this);
        dbtask.execute("sleep");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testversion);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Assigns mTvDebug and wires the five buttons through TestVersionActivity_ViewBinding. It
        // has to run before any task result is shown.
        ButterKnife.bind(this);

        // Default output
        DebugDataTask dbtask = new DebugDataTask(this);
        dbtask.execute("status");

        // A toolbar was set as the action bar just above, so getSupportActionBar returns it here.
        // The home button is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Other items are not consumed, so returning false lets normal menu handling continue.
        return false;
    }

    /**
     * Runs the database queries on a worker thread and returns one report string. It holds the
     * activity only weakly, so a running query does not keep a closed activity in memory. The
     * first argument selects the report. With no argument or an unknown keyword, the result is an
     * empty string.
     */
    private static class DebugDataTask extends AsyncTask<String, String, String> {
        private final WeakReference<TestVersionActivity> activityRef;

        DebugDataTask(TestVersionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(String... args) {
            final Context mContext = activityRef.get();
            String strDebugString = "";

            // If the activity is gone while this task is running, then bail out.
            if (mContext == null) {
                return "";
            }

            if (args.length > 0 && args[0].equals("location")) {
                strDebugString = strDebugString + "*) LOCATIONS\n\n";

                long millTime = System.currentTimeMillis();
                // The cutoff is now minus three days. For example, now = 1,000,000,000 ms gives
                // 1,000,000,000 - 259,200,000 = 740,800,000, and only spans starting strictly
                // after that are listed.
                long shortTime = TimeUnit.DAYS.toMillis(3);
                long validTime = millTime - shortTime;

                Where<MLocationTimeSpan> queryBuilder;
                queryBuilder = SQLite.select().from(MLocationTimeSpan.class)
                        .where(LocationTimeSpanAdapter.START_TIME.greaterThan(validTime));

                // Order by StartTime
                queryBuilder.orderBy(LocationTimeSpanAdapter.START_TIME, true);
                List<MLocationTimeSpan> locTimeSpanSet = queryBuilder.queryList();

                strDebugString = strDebugString + "=== Location Timespans (last 3 days) ===\n";
                // Each span is written on its own line using its toString output, in ascending
                // start-time order.
                Iterator iterator = locTimeSpanSet.iterator();
                while (iterator.hasNext()) {
                    MLocationTimeSpan dataItem = (MLocationTimeSpan) iterator.next();
                    strDebugString = strDebugString + dataItem.toString() + "\n";
                }

            } else if (args.length > 0 && args[0].equals("activity")) {
                strDebugString = strDebugString + "*) ACTIVITY\n\n";

                long millTime = System.currentTimeMillis();
                long shortTime = TimeUnit.DAYS.toMillis(3);
                long validTime = millTime - shortTime;

                Where<MActivityTimeSpan> queryBuilder;
                queryBuilder = SQLite.select().from(MActivityTimeSpan.class)
                        .where(ActivityTimeSpanAdapter.startTimeProperty.greaterThan(validTime));

                // Order by StartTime
                queryBuilder.orderBy(ActivityTimeSpanAdapter.startTimeProperty, true);
                List<MActivityTimeSpan> list = queryBuilder.queryList();

                strDebugString = strDebugString + "\n=== Activity Timespans (last 3 days) ===\n";
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    MActivityTimeSpan dataItem = (MActivityTimeSpan) iterator.next();
                    strDebugString = strDebugString + dataItem.toString() + "\n";
                }

            } else if (args.length > 0 && args[0].equals("sleep")) {
                strDebugString = strDebugString + "*) SLEEP\n\n";

                // The sleep report uses a seven-day window instead of three, and no orderBy is
                // applied to its query.
                final Integer DAYS = 7;

                Long currentTime = System.currentTimeMillis();
                long days = TimeUnit.DAYS.toMillis(DAYS);
                long validTime = currentTime - days;

                Where<MSleepTimeSpan> queryBuilder;
                queryBuilder = SQLite.select().from(MSleepTimeSpan.class)
                        .where(SleepTimeSpanAdapter.START_TIME.greaterThan(validTime));

                List<MSleepTimeSpan> sleepTimeSpans = queryBuilder.queryList();

                // An empty or null result returns an error text immediately and drops the "*)
                // SLEEP" header. For example, with DAYS = 7 the text reads "...within the last 7
                // days!".
                if (sleepTimeSpans == null || sleepTimeSpans.size() == 0) {
                    return String.format(Locale.getDefault(), "Error: no sleep timespans in DB within the last %d days!", DAYS);
                }

                for (MSleepTimeSpan timeSpan : sleepTimeSpans) {
                    strDebugString = strDebugString + timeSpan.toString() + " \n";
                }

                // Returns here, so the sleep report skips the shared return below. Its lines end
                // with " \n", unlike the other branches.
                return strDebugString;

            } else if (args.length > 0 && args[0].equals("status")) {
                strDebugString += "*) STATUS\n\n";

                // The status object itself is used without a null check. Only its activity and
                // location are checked, and each is shown as "null" when absent.
                MCurrentUserStatusV2 status = MCurrentUserStatusV2.getObject();

                String activityString = "null";
                String activityStart = "null";
                if (status.getActivity() != null) {
                    activityStart = DateUtils.formatDayTime(status.getActivity().getTimestamp());
                    activityString = status.getActivity().getActivityString();
                }

                String locationStart = "null";
                String locationTitle = "null";
                if (status.getLocation() != null) {
                    locationStart = DateUtils.formatDayTime(status.getLocation().getTimestamp());
                    // The location title shown is the address of the location's place.
                    locationTitle = status.getLocation().getPlace().getAddress();
                }

                // Both durations are formatted even when the activity or the location is absent.
                strDebugString = strDebugString
                    + "=== Activity ===\n"
                    + "RequestType: " + activityString + "\n"
                    + "StartTime: " + activityStart + "\n"
                    + "Duration: " +  DateUtils.formatDuration(status.getActivityDuration()) + "\n"
                    + "\n\n"
                    + " === Location === \n"
                    + "Address: " + locationTitle + "\n"
                    + "StartTime: " + locationStart + "\n"
                    + "Duration: " +  DateUtils.formatDuration(status.getTotalLocationDuration()) + "\n"
                    + "Home: " + Boolean.valueOf(status.isHomeLocation()).toString() + "\n"
                    + "Work: " + Boolean.valueOf(status.isWorkLocation()).toString();

                strDebugString = strDebugString + "\n ------------------- \n";
            }

            return strDebugString;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);

            // Runs on the main thread. If the activity has already been collected, the result is
            // discarded.
            TestVersionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.mTvDebug.setText(result);
        }
    }

    /**
     * A non-static inner class, so it can reach the activity's mTvDebug. Result code 0 builds the
     * profile text; any other code is ignored.
     */
    private class ProfileResultReceiver extends ResultReceiver {

        public ProfileResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 0) {
                String strMsgToDisplay = "";
                MUser user = null;

                // Takes one MUser row if one exists. When there is none, "null" is shown as the
                // username.
                user = SQLite.select().from(MUser.class).querySingle();

                if (user != null) {
                    strMsgToDisplay = strMsgToDisplay + "*) PROFILE\n\n";
                    strMsgToDisplay += "Username: " + user.getUsername() + "\n";
                } else {
                    strMsgToDisplay = strMsgToDisplay + "*) PROFILE\n\n";
                    strMsgToDisplay += "Username: " + "null" + "\n";
                }

                // The user id is the third space-separated word of the KEY_MYTEST_USERID string;
                // for example, "a b 42 c" gives "42". The string must therefore contain at least
                // three words.
                strMsgToDisplay += "UserID: " + resultData.getString("KEY_MYTEST_USERID").split(" ")[2] ;

                mTvDebug.setText(strMsgToDisplay);
            }
        }
    }

}
