/*
 * Runs report and test downloads one intent at a time on the IntentService worker thread and
 * reports back through the ResultReceiver passed as the "receiver" extra. For the report actions,
 * the receiver is kept in a field and an endpoint is chosen by period. The PDF is fetched
 * synchronously, streamed into the app's external documents folder, and progress and status
 * bundles are sent under progressKey. The receiver, key and lastProgress fields are shared across
 * intents, so each report run resets or overwrites them before use. The test action uses only a
 * local receiver and sends the response code and body as strings.
 */
package com.elvonix.bip_app.network;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.network.rest.service.bip_app.ApiV1;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.KeyBuilder;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Response;

public class GenerateReportIntentService extends IntentService {
    public static final String TAG = GenerateReportIntentService.class.getSimpleName();

    /**
     * Action strings are built by KeyBuilder.keyName from TAG and a suffix; onHandleIntent and
     * generateReport match incoming actions against these exact values with equals.
     */
    public static final class Actions {
        public static final String REPORT_2WEEKS_ACTION = KeyBuilder.keyName(TAG, "ACTION_GENERATE_REPORT_2WEEKS");
        public static final String REPORT_MONTH_ACTION = KeyBuilder.keyName(TAG, "ACTION_GENERATE_REPORT_MONTH");
        public static final String MYTEST_ACTION = KeyBuilder.keyName(TAG, "ACTION_MYTEST");
    }

    /**
     * Used only for report runs; set for each intent in onHandleIntent and read by publishProgress
     * and sendStatus, which send nothing while it is null.
     */
    ResultReceiver resultReceiver;
    /**
     * Bundle key for both progress and failure values, chosen per report period in generateReport
     * so the receiver can tell the two-week and month reports apart.
     */
    String progressKey;

    /**
     * IntentService uses this name for its worker thread.
     */
    public GenerateReportIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is only logged, since there is no receiver to notify.
        if (intent != null) {
            String action = intent.getAction();

            if (Actions.REPORT_2WEEKS_ACTION.equals(action) || Actions.REPORT_MONTH_ACTION.equals(action)) {
                // Stored in the field rather than passed along because the progress and status
                // helpers read it; a missing extra leaves it null and every update of this run is
                // dropped.
                resultReceiver = intent.getParcelableExtra("receiver");
                generateReport(action);
            }
            else if (Actions.MYTEST_ACTION.equals(action)) {
                // The test action leaves the shared fields alone and hands its receiver straight
                // to fetchMyTest.
                ResultReceiver receiver = intent.getParcelableExtra("receiver");
                fetchMyTest(receiver);
            }
            else {
                Log.e(TAG, "Unknown intent action: " + action);
            }
        }
        else {
            Log.e(TAG, "intent is null");
        }
    }

    /* ***************** REPORT GENERATION ************************** */
    int lastProgress = 0;

    /**
     * Chooses endpoint, progress key and file name from the action; any other type falls back to
     * the two-week report. Progress runs 10, 25, then 100 after the copy; a network error or an
     * unsuccessful reply sends result code 2.
     */
    private void generateReport(String type) {
        AppLogger.debug(TAG, "Start generating health report.");
        // Without this reset, a previous run that ended at 100 would make publishProgress drop
        // this run's 10 and 25.
        lastProgress = 0;

        RestServiceFactory apiProvider = new RestServiceFactory(getApplicationContext());
        ApiV1 restService = apiProvider.getApiV1Service();
        Call<ResponseBody> serviceCall;
        // The two-week name is the default; only the month branch replaces it.
        String outputFileName = "Up_HealthReport_2weeks.pdf";

        // determine report period to generate
        if (type.equals(Actions.REPORT_MONTH_ACTION)) {
            progressKey = "KEY_PROGRESS_MONTH";
            serviceCall = restService.getPdfReportMonth();
            outputFileName ="Up_HealthReport_30days.pdf";
        }
        else if (type.equals(Actions.REPORT_2WEEKS_ACTION)){
            progressKey = "KEY_PROGRESS_2WEEK";
            serviceCall = restService.getPdfReport2Weeks();
        }
        else {
            // any other type defaults to 2 weeks
            progressKey = "KEY_PROGRESS_2WEEK";
            serviceCall = restService.getPdfReport2Weeks();
        }

        try {
            publishProgress(10);
            // execute() blocks the worker thread until the reply arrives; a network failure
            // surfaces as the IOException handled below.
            Response<ResponseBody> response = serviceCall.execute();

            if (response.isSuccessful() && response.body() != null) {
                publishProgress(25);
                Log.i(TAG, "Successfully received PDF!");

                // getExternalFilesDir returns null when shared storage is unavailable; the body is
                // then closed and status 1 is sent under KEY_NO_SDCARD instead of the period key.
                File folder = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (folder == null) {
                    response.body().close();
                    sendStatus(1, "KEY_NO_SDCARD", 0);
                    AppLogger.error(TAG, "Saving report: No external storage/SD-Card found!");
                    return;
                }

                // The name is fixed per period, so a new report of the same period overwrites the
                // previous file.
                File pdfFile = new File(folder + File.separator + outputFileName);

                Log.d(TAG, "Save Report to " + pdfFile.toString());
                writeResponseToFile(pdfFile, response.body());

            } else {
                if (response.errorBody() != null) {
                    // string() reads and consumes the error body just for the log line.
                    Log.e(TAG, "Could not receive PDF: " + response.errorBody().string());
                } else {
                    Log.e(TAG, "Could not receive PDF. - response.errorBody() = null");
                }
                // The failure reuses progressKey with value 0, so the receiver must tell it apart
                // from progress by result code 2 rather than by the key.
                sendStatus(2, progressKey, 0);
            }
        } catch (IOException e) {
            Crashlytics.logException(e);
            Log.e(TAG, "Could not receive PDF. - " + e.getMessage());
            sendStatus(2, progressKey, 0);
        }
    }

    /**
     * Copies the body stream into the file in 4096-byte chunks and counts the bytes for the log.
     * Returns true after a full copy and false if reading, writing or closing throws. A close
     * failure in finally overrides the true returned from the try block.
     */
    public boolean writeResponseToFile(File fileName, ResponseBody body)
    {
        InputStream is = null;
        FileOutputStream fos = null;

        try
        {
            byte[] fileData = new byte[4096];
            body.contentLength();
            long fileSizeDownloaded = 0;

            is = body.byteStream();
            fos = new FileOutputStream(fileName);
            while (true)
            {
                // read fills up to 4096 bytes and returns -1 at end of stream; only the l bytes
                // actually read are written.
                int l = is.read(fileData);
                if (l == -1)
                    break;

                fos.write(fileData, 0, l);
                fileSizeDownloaded += l;

            }

            publishProgress(100);
            Log.d(TAG, "Report download completed. File size: " + fileSizeDownloaded);
            fos.flush();
            AppLogger.debug(TAG, "Health report stored in " + fileName.toString());
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
        finally
        {
            // Both streams are closed whether or not the copy succeeded, the input first.
            try
            {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            }
            catch (IOException e)
            {
                return false;
            }
        }
    }

    /**
     * Drops values below the last one, so progress never goes backwards within a run, while an
     * equal value is sent again. lastProgress advances even when no receiver or key is set and
     * nothing is sent.
     */
    private void publishProgress(int progress) {
        if (progress < lastProgress)
            return;

        lastProgress = progress;

        Bundle resultData = new Bundle();
        if (resultReceiver != null && progressKey != null && !progressKey.isEmpty()) {
            resultData.putInt(progressKey, progress);
            resultReceiver.send(0, resultData);
        }
    }

    /**
     * Sends one int under key with the given result code, guarded by the same receiver and key
     * checks as publishProgress; lastProgress is not touched.
     */
    private void sendStatus(int status, String key, int errorValue) {
        Bundle resultData = new Bundle();
        if (resultReceiver != null && key != null && !key.isEmpty()) {
            resultData.putInt(key, errorValue);
            resultReceiver.send(status, resultData);
        }
    }

    /**
     * Fetches the test view synchronously. On a successful reply with a body, sends result code 0
     * with "code - body" under KEY_MYTEST and the bare body under KEY_MYTEST_USERID. Failures and
     * exceptions are only logged, and nothing is sent.
     */
    private void fetchMyTest(ResultReceiver receiver)
    {
        RestServiceFactory apiProvider = new RestServiceFactory(this.getApplicationContext());
        ApiV1 restService = apiProvider.getApiV1Service();
        Call<ResponseBody> serviceCall = restService.getMyTestView();

        try {
            Response<ResponseBody> response = serviceCall.execute();
            if (response.isSuccessful()) {
                // The body string is read once here and reused below, because an OkHttp response
                // body can be consumed only once.
                String body = response.body() != null ? response.body().string() : null;
                Log.i(TAG, "Successfully received mytest page! " + body);

                if (response.body() != null) {
                    Bundle resultData = new Bundle();
                    // For a 200 reply with body abc, the value is "200 - abc".
                    resultData.putString("KEY_MYTEST", Integer.valueOf(response.code()).toString() + " - " + body);
                    resultData.putString("KEY_MYTEST_USERID", body);
                    receiver.send(0, resultData);
                }
            } else {
                if (response.errorBody() != null) {
                    Log.e(TAG, "Could not receive mytest page: " + response.errorBody().string());
                } else {
                    Log.e(TAG, "Could not receive mytest page. - response.errorBody() = null");
                }
            }
        } catch (IOException e) {
            Crashlytics.logException(e);
            Log.e(TAG, "Exception when getting mytest page. - " + e.getMessage());
        }
    }
}
