/*
 * Stress-tests the local database. One intent starts a loop on the service's worker thread that
 * keeps saving placeholder MAppUsageStatsTimeSpan rows and deletes them again in batches. Progress
 * is reported as text to the ResultReceiver the intent carries. The loop runs until writing turns
 * false, which onDestroy sets on the main thread, and a finally block removes whatever rows the
 * last partial batch left behind.
 */
package com.elvonix.bip_app.processing;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MAppUsageStatsTimeSpan;
import com.elvonix.bip_app.util.KeyBuilder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.util.ArrayList;
import java.util.List;

public class DBDebugIntentService extends IntentService {

    public static final String TAG = DBDebugIntentService.class.getSimpleName();

    public static final String DB_DEBUG_WRITE_ACTION = KeyBuilder.keyName(TAG, "DB_DEBUG_WRITE");

    private ResultReceiver resultReceiver;
    /**
     * This is volatile because onDestroy writes it on the main thread while the write loop reads
     * it on the worker thread. Without volatile, the loop might never see the stop.
     */
    public volatile boolean writing;
    private List<MAppUsageStatsTimeSpan> pendingSpans;

    public DBDebugIntentService() {
        super("DBDebugIntentService");
    }

    /**
     * Every message goes out with result code 0 under the key KEY_DEBUG_WRITE. When there is no
     * receiver, the message is dropped silently.
     */
    public void sendDebugWrite(String msg) {
        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_DEBUG_WRITE", msg);
            resultReceiver.send(0, bundle);
        }
    }

    @Override
    public void onDestroy() {
        writing = false;
        sendDebugWrite("\ndestroy intent service");
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (action.equals(DB_DEBUG_WRITE_ACTION)) {
                writing = true;
                resultReceiver = intent.getParcelableExtra("receiver");
                writeTestSpans();
            }
        }
    }

    private void writeTestSpans() {
        pendingSpans = new ArrayList<>();
        try {
            Log.d(TAG, "### Start running.");
            sendDebugWrite("\nIntent write starts.");
            int count = 0;
            while (writing) {
                MAppUsageStatsTimeSpan tds = new MAppUsageStatsTimeSpan();
                tds.setStart(0);
                tds.setEnd(0);
                tds.setDebugInfo("Test case writing elements to DB.");
                DatabaseUtils.save(tds);
                // A span is added only after save returns, so the list holds just rows that were
                // written and the later deletes target existing rows.
                pendingSpans.add(tds);
                count = ++count;
                // every 1000 writes the collected spans are deleted again
                if (count % 1000 == 0) {
                    sendDebugWrite("\nWrite count: " + count);
                    // Deletes all pending spans in one transaction. For example, after 2500
                    // writes, two batches of 1000 are deleted here and the last 500 in the finally
                    // block.
                    FastStoreModelTransaction.Builder builder = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(MAppUsageStatsTimeSpan.class));
                    builder.addAll(pendingSpans);
                    DatabaseUtils.executeTransaction(builder.build());
                    sendDebugWrite(" ... deleted: " + pendingSpans.size());
                    pendingSpans.clear();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "### Exception caught");
            sendDebugWrite("\n" + e.getMessage());
        } finally {
            Log.d(TAG, "### Finally cleanup.");
            if (pendingSpans.size() > 0) {
                FastStoreModelTransaction.Builder builder = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(MAppUsageStatsTimeSpan.class));
                builder.addAll(pendingSpans);
                DatabaseUtils.executeTransaction(builder.build());
                sendDebugWrite("\ndeleted: " + pendingSpans.size());
                pendingSpans.clear();
            }
            sendDebugWrite("\nstop intent write.");
        }
    }
}
