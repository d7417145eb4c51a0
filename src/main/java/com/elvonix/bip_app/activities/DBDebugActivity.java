/*
 * Exercises the database under load from the screen's buttons. A read task re-queries every
 * MActivityTimeSpan row in a loop, a write task saves and batch-deletes marked
 * MAppUsageStatsTimeSpan rows, and a second writer runs in DBDebugIntentService. The task handles
 * are kept in fields, so a click can tell whether one is already running and the stop button can
 * cancel them. Each background loop builds a text report that reaches the screen through
 * appendText when the task ends, and the service replies through a ResultReceiver. Rows written
 * here carry a fixed debug string, which is what the clear button matches on.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.AppUsageStatsTimeSpanAdapter;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MActivityTimeSpan;
import com.elvonix.bip_app.model.MAppUsageStatsTimeSpan;
import com.elvonix.bip_app.processing.DBDebugIntentService;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DBDebugActivity extends AppCompatActivity {

    /**
     * Log view for all reports; appendText only adds to it, so output piles up in the order tasks
     * finish.
     */
    TextView mTvDebug;

    Button btnRead;
    Button btnWrite;
    Button btnWrite2;
    Button btnStop;
    Button btnClear;

    /**
     * Kept after the task completes so later clicks can check getStatus: a running task blocks a
     * new start, while a finished or cancelled one is simply replaced.
     */
    ReadTask readTask;
    WriteTask writeTask;
    WriteTask writeTask2;


    /**
     * Runs both the query and the delete on the calling UI thread. Only rows whose debug info
     * equals the exact marker string that WriteTask writes are selected, so other usage rows stay
     * untouched.
     */
    public void btnClearClicked() {
        List<MAppUsageStatsTimeSpan> timeSpanList;
        timeSpanList = SQLite.select().from(MAppUsageStatsTimeSpan.class)
                .where(new SQLOperator[]{AppUsageStatsTimeSpanAdapter.DEBUG_INFO.eq("Test case writing elements to DB.")})
                .queryList();

        // Deletes the matched rows in one DBFlow batch transaction built from the model adapter,
        // the same way WriteTask removes its own rows.
        FastStoreModelTransaction.Builder deleteOld = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(MAppUsageStatsTimeSpan.class));
        deleteOld.addAll(timeSpanList);
        DatabaseUtils.executeTransaction(deleteOld.build());

        appendText("\nAll test entries deleted.");
    }

    public void btnReadClicked() {
        // Read from the DB as fast as possible
        if (readTask != null) {
            // A click while the read loop is running is ignored, so this screen runs at most one
            // ReadTask at a time.
            if (readTask.getStatus() == AsyncTask.Status.RUNNING) return;
        }

        readTask = new ReadTask(this);
        // The thread pool executor lets this loop run alongside a running WriteTask; AsyncTask's
        // default serial executor would queue it behind the endless write loop until that loop is
        // cancelled.
        readTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "read");
        btnRead.setText("Reading...");
    }

    public void btnStopClicked() {
        // Stop all running write-, and read tasks

        if (writeTask != null) {
            if (writeTask.getStatus() == AsyncTask.Status.RUNNING) {
                // cancel(false) does not interrupt the thread. The loop stops at its next
                // isCancelled check, and its report then arrives through onCancelled instead of
                // onPostExecute.
                writeTask.cancel(false);
                btnWrite.setText("WRITE AsyncTask");
            }
        }

        if (writeTask2 != null) {
            if (writeTask2.getStatus() == AsyncTask.Status.RUNNING) {
                writeTask2.cancel(false);
                btnWrite2.setText("WRITE");
            }
        }

        // Stopping the write service
        Intent intent = new Intent(getApplicationContext(), DBDebugIntentService.class);
        // The stop request is sent whether or not a service write was started, and the
        // intent-write button label is reset in either case.
        getApplicationContext().stopService(intent);
        btnWrite2.setText("WRITE Intent");


        if (readTask != null) {
            if (readTask.getStatus() == AsyncTask.Status.RUNNING) {
                readTask.cancel(false);
                btnRead.setText("READ");
            }
        }
    }

    public void btnWrite2Clicked() {
        // Write as fast as possible to the DB using an IntentService

        Intent intent = new Intent(getApplicationContext(), DBDebugIntentService.class);
        intent.setAction(DBDebugIntentService.DB_DEBUG_WRITE_ACTION);
        // The Handler is created on the UI thread, so onReceiveResult runs there and may touch the
        // text view. The receiver travels to the service under the extra key "receiver".
        intent.putExtra("receiver", new WriteResultReceiver(new Handler()));
        getApplicationContext().startService(intent);
        btnWrite2.setText("Writing Intent...");
    }

    public void btnWriteClicked() {
        // Write as fast as possible to the DB using an AsyncTask

        if (writeTask != null) {
            // Same guard as the read button: a second write click while this task is running does
            // nothing.
            if (writeTask.getStatus() == AsyncTask.Status.RUNNING) return;
        }

        writeTask = new WriteTask(this);
        // Runs on the thread pool for the same reason as the read task, so reads and writes really
        // overlap.
        writeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "write");
        btnWrite.setText("Writing AsyncTask...");
    }


    /**
     * Receives the service's report. Only result code 0 is shown, using the string stored under
     * "KEY_DEBUG_WRITE"; any other code is dropped without output.
     */
    private class WriteResultReceiver extends ResultReceiver {
        public WriteResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 0) {
                appendText(resultData.getString("KEY_DEBUG_WRITE"));
            }
        }
    }


    /**
     * Synchronized on the activity. Every caller shown here runs on the main thread (click
     * handlers, task callbacks and the main-thread handler), so the lock only orders those calls.
     */
    synchronized void appendText(String text) {
        mTvDebug.append(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_debug);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Binding fills the view fields and wires the button clicks. It must follow
        // setContentView, because the views are looked up in the inflated layout, and it must
        // precede appendText, which needs mTvDebug.
        ButterKnife.bind(this);

        // getSupportActionBar returns the toolbar set just above, which is why it is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appendText("\nStart DB debugging!");
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow acts like the back button; other items return false, leaving them
        // unhandled.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }



    /**
     * Holds the activity only weakly, so a loop that is still running does not keep a closed
     * screen in memory; the callbacks do nothing once the activity is gone.
     */
    private static class ReadTask extends AsyncTask<String, String, String> {

        private final WeakReference<DBDebugActivity> activityRef;

        ReadTask(DBDebugActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }


        @Override
        protected String doInBackground(String... strings) {

            DBDebugActivity activity = activityRef.get();
            if (activity == null) return "activity = null";

            String result = ""; // result string
            int itemCount = 0;

            // Only the "read" argument starts the loop; a missing or different argument returns an
            // empty report.
            if (strings.length > 0){
                if (strings[0].equals("read")){
                    result += "\nstart reading.";

                    try {
                        // Runs one full-table query per pass until cancelled. When the table is
                        // not empty, a line is added on every tenth pass. For example, with 250
                        // rows, passes 10 and 20 add "Reading out:250, count: 10" and "Reading
                        // out:250, count: 20".
                        while (!isCancelled()) {
                            List<MActivityTimeSpan> activityTimeSpans = SQLite.select().from(MActivityTimeSpan.class).queryList();
                            itemCount++;
                            if (activityTimeSpans.size() > 0 && itemCount % 10 == 0) {
                                result += "\nReading out:" + activityTimeSpans.size() + ", count: " + itemCount;
                            }
                        }
                    } catch (Exception ex){
                        // An exception ends the loop; its message is recorded, and the stop line
                        // still follows.
                        result += "\n" + ex.getMessage();
                    }

                    result += "\nstop reading.";
                }
            }

            return result;
        }


        @Override protected void onPostExecute(String string){
            super.onPostExecute(string);
            DBDebugActivity activity = activityRef.get();
            if (activity == null) return;

            if (string != null) {
                activity.appendText(string);
            }else{
                activity.appendText("\nstring is null in read post execute!!!");
            }
        }

        /**
         * Runs in place of onPostExecute after a cancel, receiving the report doInBackground
         * returned once it saw isCancelled.
         */
        @Override protected void onCancelled(String string){
            DBDebugActivity activity = activityRef.get();
            if (activity == null) return;

            if (string != null) {
                activity.appendText(string);
            }else{
                activity.appendText("\nstring is null in read!!!");
            }
        }
    }


    /**
     * Writer counterpart of ReadTask, with the same weak reference to the activity and the same
     * way of delivering its report.
     */
    private static class WriteTask extends AsyncTask<String, String, String> {

        private final WeakReference<DBDebugActivity> activityRef;

        WriteTask(DBDebugActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }


        @Override
        protected String doInBackground(String... strings) {

            DBDebugActivity activity = activityRef.get();
            if (activity == null) return "activity = null";

            String result = ""; // result string
            int itemCount = 0;

            if (strings.length > 0){
                if(strings[0].equals("write")) {
                    result += "\nstart writing.";

                    // Saved rows are remembered, and every 1000th save deletes all remembered rows
                    // in one transaction, so this task leaves at most about 1000 test rows at a
                    // time. For example, a cancel after 2350 saves gives deletes of 1000 at save
                    // 1000 and at save 2000, plus 350 in the finally block.
                    final int DELETE_COUNT = 1000;

                    // ArrayList to delete old elements
                    List<MAppUsageStatsTimeSpan> timeSpanList = new ArrayList<>();

                    try {
                        while (!isCancelled()) {
                            // Writing timestamps to DB and deleting old records to not get infinite huge amount of data
                            MAppUsageStatsTimeSpan mAppUsageStatsTimeSpan = new MAppUsageStatsTimeSpan();
                            mAppUsageStatsTimeSpan.setStart(0L);
                            mAppUsageStatsTimeSpan.setEnd(0L);
                            // Zero start and end times together with this exact marker string
                            // identify the rows as test data; btnClearClicked selects on the same
                            // string.
                            mAppUsageStatsTimeSpan.setDebugInfo("Test case writing elements to DB.");

                            DatabaseUtils.save(mAppUsageStatsTimeSpan);

                            // The row is added to the delete list only after save returns, so a
                            // save that throws never reaches the list.
                            timeSpanList.add(mAppUsageStatsTimeSpan);
                            itemCount++;

                            if (itemCount % DELETE_COUNT == 0) {
                                result += "\nWrite count: " + itemCount;

                                // deleting old entries
                                FastStoreModelTransaction.Builder deleteOld = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(MAppUsageStatsTimeSpan.class));
                                deleteOld.addAll(timeSpanList);
                                DatabaseUtils.executeTransaction(deleteOld.build());

                                result += "\ndeleted: " + timeSpanList.size();
                                timeSpanList.clear();
                            }
                        }
                    } catch (Exception ex){
                        result += "\n" + ex.getMessage();
                    } finally {
                        // deleting entries after cancelled or error
                        if (timeSpanList.size() > 0) {
                            FastStoreModelTransaction.Builder deleteOld = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(MAppUsageStatsTimeSpan.class));
                            deleteOld.addAll(timeSpanList);
                            DatabaseUtils.executeTransaction(deleteOld.build());

                            result += "\ndeleted: " + timeSpanList.size();
                            timeSpanList.clear();
                        }
                    }

                    result += "\nstop writing.";
                }
            }

            return result;
        }


        @Override protected void onPostExecute(String string){
            super.onPostExecute(string);
            DBDebugActivity activity = activityRef.get();
            if (activity == null) return;

            if (string != null) {
                activity.appendText(string);
            }else{
                activity.appendText("\nstring is null in write post execute!!!");
            }
        }

        /**
         * Runs after a cancel, showing the report that includes the final cleanup count.
         */
        @Override protected void onCancelled(String string){
            DBDebugActivity activity = activityRef.get();
            if (activity == null) return;

            if (string != null) {
                activity.appendText(string);
            }else{
                activity.appendText("\nstring is null in write!!!");
            }
        }
    }
}
