/*
 * Robolectric tests of the health report screen. Diary entries are saved through DbIntentService
 * and uploaded by WorkManager once a validated network exists. The two-week report is then
 * generated by GenerateReportIntentService as a PDF in the app's external Documents folder, read
 * back with PDFBox. Run.service is called for each service a step starts, and Wait.until waits for
 * work that ends later. Further tests cover a request the server refuses and a device with no
 * network, where a message dialog replaces the progress dialog.
 */
package com.elvonix.bip_app.places;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.SignedIn;
import com.elvonix.bip_app.StandIns;
import com.elvonix.bip_app.Wait;
import com.elvonix.bip_app.activities.ReportActivity;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.network.GenerateReportIntentService;
import com.elvonix.bip_app.processing.DbIntentService;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import java.io.File;
import java.util.Date;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthReportTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A diary entry saved as the mood entry screen saves it; the app then schedules its upload. */
    private void enterMood(int value) throws Exception {
        MMood mood = new MMood();
        mood.setValue(value);
        DbIntentService.saveDiaryEntry(app, new MDiaryEntry(), mood, null, null, null, new Date(), null);
        Run.service(DbIntentService.class);
    }

    /** A new user's two diary entries reach the server by the app's upload; the report made from them is opened and sent. */
    @Test
    public void twoWeekReportListsUploadedMoodsAndIsSent() throws Exception {
        SignedIn.signIn(app);
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build()); // as androidx.startup does on a device
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm.getNetworkCapabilities(cm.getActiveNetwork())).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED); // a device's network, as uploads wait for it
        enterMood(2);
        enterMood(-1);
        // allMatch is true for an empty list, so this wait relies on both entries already being
        // stored by enterMood; it ends once both are uploaded.
        Wait.until(() -> SQLite.select().from(MDiaryEntry.class).queryList().stream().allMatch(MDiaryEntry::isTransmitted));
        Activity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.report_14days_cv_item).isShown()); // no report yet
        View create = activity.findViewById(R.id.report_14days_btn_generate);
        assertTrue(create.isShown());
        // The click starts report generation, and Run.service then runs the service it queued.
        create.performClick();
        Run.service(GenerateReportIntentService.class);

        // The report is read from this fixed name in the external Documents folder.
        File pdf = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Up_HealthReport_2weeks.pdf");
        try (PDDocument doc = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(doc);
            // Moods 2 and -1 give a count of 2 and a mean of (2 + -1) / 2 = 0.5; with (?s) the
            // regex spans lines and needs a line ending in ": 2" before one ending in ": -1".
            assertTrue(text, text.contains("Moods recorded: 2, mean 0.5") && text.matches("(?s).*Mood [^\\n]*: 2\\R.*Mood [^\\n]*: -1\\R.*"));
        }
        assertTrue(activity.findViewById(R.id.report_14days_cv_item).isShown());
        assertTrue(((TextView) activity.findViewById(R.id.report_14days_file_date)).getText().length() > 0);
        // The finished report is opened at once: the wrapped view intent points through the app's
        // FileProvider at the PDF.
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertEquals("com.elvonix.bip_app.fileprovider", open.getData().getAuthority());
        assertEquals(pdf.getName(), open.getData().getLastPathSegment());

        // Idling lets ButterKnife take the send click.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.report_14days_btn_send_mail).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail goes to this mailto: address.
        assertEquals("mailto:anna@example.org", mail.getData().toString());
        android.net.Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM); // one the mail app may read
        // The same URI in ClipData, together with the read-grant flag, lets the receiving mail app
        // read the content URI.
        assertEquals(stream, mail.getClipData().getItemAt(0).getUri());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("com.elvonix.bip_app.fileprovider", stream.getAuthority());
        assertEquals(pdf.getName(), stream.getLastPathSegment());
    }

    @Test
    public void reportTheServerRefusesEndsTheWaitWithAMessage() throws Exception {
        StandIns.rest(app); // no one signed in
        Activity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // The server refuses the request, so the card stays hidden and the dialog left showing is
        // a message, not the progress dialog.
        activity.findViewById(R.id.report_14days_btn_generate).performClick();
        Run.service(GenerateReportIntentService.class);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(activity.findViewById(R.id.report_14days_cv_item).isShown());
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown instanceof android.app.ProgressDialog);
        assertTrue(shown.isShowing());
    }

    @Test
    public void offlineShowsNoConnectionAndStartsNothing() throws Exception {
        // With no active network, the month report button must start no service and show a message
        // dialog instead of the progress dialog.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        activity.findViewById(R.id.report_month_btn_generate).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }
}
