package com.elvonix.bip_app.places;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.TextView;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.SignedIn;
import com.elvonix.bip_app.Wait;
import com.elvonix.bip_app.activities.ReportActivity;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.network.GenerateReportIntentService;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import java.io.File;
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

    /** Signs in as the sign-in page does; uploads one mood. */
    private void signInWithMood(int value) throws Exception {
        SignedIn.signIn(app);
        MMood mood = new MMood();
        mood.setValue(value);
        mood.setAnswered(true);
        mood.setAnsweredTs(System.currentTimeMillis());
        assertTrue(new RestServiceFactory(app).getApiV1Service().saveMood(mood).execute().isSuccessful());
    }

    @Test
    public void twoWeekReportGeneratedOpenedAndSent() throws Exception {
        signInWithMood(2);
        Activity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        activity.findViewById(R.id.report_14days_btn_generate).performClick();
        Run.service(GenerateReportIntentService.class);

        File pdf = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Up_HealthReport_2weeks.pdf");
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertTrue(new PDFTextStripper().getText(doc).contains("Moods recorded: 1, mean 2"));
        }
        assertTrue(((TextView) activity.findViewById(R.id.report_14days_file_date)).getText().length() > 0);
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertEquals("com.elvonix.bip_app.fileprovider", open.getData().getAuthority());
        assertEquals(pdf.getName(), open.getData().getLastPathSegment());

        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.report_14days_btn_send_mail).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:anna@example.org", mail.getData().toString());
        assertNotNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void offlineShowsNoConnectionAndStartsNothing() throws Exception {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        activity.findViewById(R.id.report_month_btn_generate).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }
}
