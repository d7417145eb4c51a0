/*
 * Exercises the three debug screens under Robolectric against data the test saves. The first test
 * saves a one-hour sleep span and checks that DebugActivity and TestVersionActivity both show it.
 * It also checks that DebugActivity's REST button opens the backup screen and that
 * TestVersionActivity's REST starts the report service. The second test starts
 * DBDebugIntentService from DBDebugActivity and relays the service's results to the activity on
 * the main looper. It then stops the service and clears the rows it wrote.
 */
package com.elvonix.bip_app.misc;

import com.elvonix.bip_app.Wait;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.widget.TextView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.SignedIn;
import com.elvonix.bip_app.activities.DBDebugActivity;
import com.elvonix.bip_app.activities.DebugActivity;
import com.elvonix.bip_app.activities.GoogleDriveBackupActivity;
import com.elvonix.bip_app.activities.TestVersionActivity;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.network.GenerateReportIntentService;
import com.elvonix.bip_app.processing.DBDebugIntentService;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

    /** The debug screens dump what is stored; DebugActivity's REST button opens the backup screen, TestVersionActivity's shows the server's user id. */
    @After
    public void drain() throws Exception {
        // Runs after every test, including failing ones.
        Wait.drain();
    }

    @Test
    public void debugScreensDumpData() throws Exception {
        // The user is signed in before any screen is built.
        SignedIn.signIn(RuntimeEnvironment.getApplication());
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build()); // as androidx.startup does on a device
        // The span ends now and starts one hour (3,600,000 ms) earlier.
        MSleepTimeSpan sleep = new MSleepTimeSpan();
        sleep.setStart(System.currentTimeMillis() - 3_600_000L);
        sleep.setEnd(System.currentTimeMillis());
        DatabaseUtils.save(sleep);

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        TextView text = debug.findViewById(R.id.textView2);
        // The dump appears after a delay, so the test waits for it; it opens with a STATUS
        // heading.
        Wait.until(() -> text.getText().toString().startsWith("*) STATUS"));
        debug.findViewById(R.id.btnSleep).performClick();
        // The sleep button lists stored sleep spans, so the saved span's toString text must
        // appear.
        Wait.until(() -> text.getText().toString().contains(sleep.toString()));
        debug.findViewById(R.id.btnRest).performClick();
        // On this screen REST starts the backup activity.
        assertEquals(GoogleDriveBackupActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());

        TestVersionActivity test = Robolectric.buildActivity(TestVersionActivity.class).setup().get();
        test.findViewById(R.id.btnSleep).performClick();
        TextView testText = test.findViewById(R.id.textView2);
        Wait.until(() -> testText.getText().toString().contains(sleep.toString()));
        // Here REST starts GenerateReportIntentService instead; Robolectric only records the
        // start, so the test builds the service from that intent and runs handleIntent on this
        // thread.
        test.findViewById(R.id.btnRest).performClick();
        Robolectric.buildIntentService(GenerateReportIntentService.class, shadowOf(test.getApplication()).getNextStartedService()).create().handleIntent();
        // Once the report service has run, the text ends with the user id line.
        Wait.until(() -> testText.getText().toString().endsWith("UserID: 1"));
    }

    /** DBDebugActivity's intent write starts DBDebugIntentService, which writes test rows until stopped and reports back. */
    @Test
    public void dbDebugWritesUntilStopped() throws Exception {
        DBDebugActivity db = Robolectric.buildActivity(DBDebugActivity.class).setup().get();
        db.findViewById(R.id.btnWriteIntent).performClick();
        // The write button starts the service; the recorded start intent carries the activity's
        // ResultReceiver under the extra receiver.
        Intent start = shadowOf(db.getApplication()).getNextStartedService();
        // Robolectric delivers a ResultReceiver's result on the sending thread; a device delivers it through its Handler.
        ResultReceiver toActivity = start.getParcelableExtra("receiver");
        Handler main = new Handler(Looper.getMainLooper());
        // Puts in a new receiver that re-posts each result to the main looper and passes it on to
        // the activity's own receiver, so the activity handles results on the main thread.
        start.putExtra("receiver", new ResultReceiver(null) {
            @Override protected void onReceiveResult(int code, Bundle data) { main.post(() -> toActivity.send(code, data)); }
        });
        // Calling create and then startCommand, with flags 0 and start id 1, begins the writing.
        ServiceController<DBDebugIntentService> service = Robolectric.buildService(DBDebugIntentService.class, start).create().startCommand(0, 1);
        TextView text = db.findViewById(R.id.textView2);
        // Waits until the reported count reaches 1000 writes.
        Wait.until(() -> text.getText().toString().contains("Write count: 1000"));
        // Writing stops only when the service is destroyed, and its last report says so.
        service.destroy();
        Wait.until(() -> text.getText().toString().contains("destroy intent service"));
        // Clearing is synchronous: the text is checked right after the click, with no wait.
        db.findViewById(R.id.btnClear).performClick();
        assertTrue(text.getText().toString().endsWith("All test entries deleted."));
    }
}
