/*
 * Uploads locally stored records to a REST API from a WorkManager background job and then updates
 * the local DBFlow database to match the outcome. doWork reads an ACTION string from the input
 * data and dispatches to one of three flows: sensor data, diary entries, or the newest error logs.
 * Each flow loads untransmitted or deletion-flagged rows with SQLite queries and sends them
 * through the ApiV1 service. On success it sets transmitted flags and saves the rows, or deletes
 * rows whose removal the server accepted. The hasErrors field is shared state: each flow clears it
 * first, helpers set it on failure, and the flow turns it into Result.retry or Result.success at
 * the end.
 */
package com.elvonix.bip_app.sensing;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.crashlytics.android.Crashlytics;
import com.elvonix.bip_app.model.ActivityDayAdapter;
import com.elvonix.bip_app.model.ActivityTimeSpanAdapter;
import com.elvonix.bip_app.model.ActivityTransitionAdapter;
import com.elvonix.bip_app.model.AppUsageStatsDayAdapter;
import com.elvonix.bip_app.model.AppUsageStatsTimeSpanAdapter;
import com.elvonix.bip_app.model.BiPAppBaseModel;
import com.elvonix.bip_app.model.BiPAppDatabase;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.DiaryEntryAdapter;
import com.elvonix.bip_app.model.GeofenceTransitionAdapter;
import com.elvonix.bip_app.model.LocationDayAdapter;
import com.elvonix.bip_app.model.LocationLabelAdapter;
import com.elvonix.bip_app.model.LocationTimeSpanAdapter;
import com.elvonix.bip_app.model.LoggingAdapter;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MActivityTimeSpan;
import com.elvonix.bip_app.model.MActivityTransition;
import com.elvonix.bip_app.model.MAnxiety;
import com.elvonix.bip_app.model.MAppUsageEvent;
import com.elvonix.bip_app.model.MAppUsageStats;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MAppUsageStatsTimeSpan;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.model.MDetectedWarningSignsEntry;
import com.elvonix.bip_app.model.MDeviceInfo;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MEnergyLevel;
import com.elvonix.bip_app.model.MGeofenceTransition;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.model.MLocationTimeSpan;
import com.elvonix.bip_app.model.MLogging;
import com.elvonix.bip_app.model.MMedicationEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MNote;
import com.elvonix.bip_app.model.MPowerOnOff;
import com.elvonix.bip_app.model.MScaleEntry;
import com.elvonix.bip_app.model.MSelfConfidence;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.model.MWarningSign;
import com.elvonix.bip_app.model.PowerOnOffTable;
import com.elvonix.bip_app.model.SleepTimeSpanAdapter;
import com.elvonix.bip_app.model.WarningSignTableAdapter;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.network.rest.model.ActivityTransitionListRequest;
import com.elvonix.bip_app.network.rest.model.GeofenceTransitionListRequest;
import com.elvonix.bip_app.network.rest.model.LoggingListRequest;
import com.elvonix.bip_app.network.rest.model.SensorData;
import com.elvonix.bip_app.network.rest.service.bip_app.ApiV1;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.AppPreferences;
import com.elvonix.bip_app.util.FeatureUtils;
import com.elvonix.bip_app.util.NetworkUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Worker.doWork runs on a background thread supplied by WorkManager, so the blocking
 * call.execute() requests and database transactions below run directly on that thread.
 */
public class RestTransmissionWorker extends Worker {

    public static final String TAG = "RestTransmissionWorker";

    /**
     * Captured once from the worker parameters; doWork reads only its ACTION key.
     */
    private final Data inputData;
    /**
     * Holds the application context rather than the constructor argument. It feeds the network
     * checks, the REST factory, preferences and device info.
     */
    private Context context;
    /**
     * Set by failing helpers and read at the end of each flow to choose retry over success. Every
     * top-level flow clears it before its first request. Some helpers only log their failures and
     * never set it.
     */
    private boolean hasErrors;

    public RestTransmissionWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        inputData = workerParameters.getInputData();
        this.context = getApplicationContext();
        this.hasErrors = false;
    }

    @Override
    public Result doWork() {
        // Defaults to failure, so a missing or unrecognised ACTION ends the work with no retry.
        // For example, ACTION "FOO" matches no case and returns failure.
        Result result = Result.failure();
        String action = inputData.getString("ACTION");
        if (action == null) {
            return result;
        }
        // A switch on a String compares with equals, so the values are case-sensitive;
        // "sensor_data" would match nothing and return failure.
        switch (action) {
            case "SENSOR_DATA":
                result = transmitSensorData();
                break;
            case "DIARY_ENTRIES":
                result = transmitDiaryEntries();
                break;
            case "ERROR_LOGS":
                result = transmitErrorLogs();
                break;
        }
        return result;
    }

    /**
     * Sends at most the 20 newest untransmitted Error-type log rows in one request and marks them
     * transmitted on success. Unlike the sensor flow, it checks connectivity itself and returns
     * retry at once when offline.
     */
    private Result transmitErrorLogs() {
        // A new ApiV1 service is built from the application context on each run.
        ApiV1 apiV1 = new RestServiceFactory(context).getApiV1Service();
        hasErrors = false;

        LoggingListRequest loggingListRequest = new LoggingListRequest();
        // Rows arrive in ascending timestamp order, so the tail of the list holds the newest
        // entries.
        List<MLogging> loggingList = loadErrorLoggings();
        // Start of the last-20 window. With 35 rows, fromIndex is 15 and rows 15 to 34 are sent.
        // With 8 rows it becomes -12 and is clamped to 0, so all 8 are sent.
        int fromIndex = loggingList.size() - 20;
        if(fromIndex < 0){
            fromIndex = 0;
        }
        int toIndex = loggingList.size();
        if(toIndex < 0){
            toIndex = 0;
        }
        // subList gives a view of the loaded list. Older rows outside the window stay
        // untransmitted and fall into the window on later runs, once the newer ones are marked.
        loggingList = loggingList.subList(fromIndex,toIndex);
        // Nothing pending counts as success: no request is made and no retry is scheduled.
        if(loggingList.size()==0){
            return Result.success();
        }
        loggingListRequest.setLoggingList(loggingList);
        // Creating the Retrofit Call does not contact the server. The request goes out only at
        // execute() below, after the online check.
        Call<LoggingListRequest> call = apiV1.saveErrorLogs(loggingListRequest);
        try {
            if (!NetworkUtils.isOnline(context)) {
                hasErrors = true;
                // The stored user's name, if a user row exists, is added only to the Crashlytics
                // message, not to the local AppLogger entry.
                MUser loggedInUser = SQLite.select().from(MUser.class).querySingle();
                String errorText = "Not connected to internet.";
                if (loggedInUser != null) {
                    errorText += String.format(" [%s]", loggedInUser.getUsername());
                }
                Crashlytics.log(Log.WARN, "REST", errorText);
                // Returns directly, so the hasErrors check at the end of the method is not reached
                // on this path.
                return Result.retry();
            }
            Log.i(TAG, "Start sending error logs via REST...");
            Response<LoggingListRequest> response = call.execute();
            if (response.isSuccessful()) {
                Log.i(TAG, "Successfully transmitted error logs via REST!");
                // Flags are set in memory first. The save right after persists them, so the next
                // TRANSMITTED = false query skips these rows.
                markTransmitted(loggingList);
                saveLocalRecords(loggingList, MLogging.class);
            } else {
                hasErrors = true;
                // errorBody().string() can throw IOException, which lands in the catch block
                // below. A 500 reply produces text like "500 - " followed by the body.
                String errorText = response.code() + " - " + response.errorBody().string();
                AppLogger.error(TAG, "Could not transmit error logs to server: " + errorText);
                final MUser loggedInUser = SQLite.select().from(MUser.class).querySingle();
                if (loggedInUser != null) {
                    errorText += String.format(" [user: %s]", loggedInUser.getUsername());
                }
                Crashlytics.log(Log.ERROR, "REST", errorText);
            }
        } catch (Exception e) {
            // Catches every exception, including network failures from execute() and database
            // errors from the save, and turns each into a retry through hasErrors.
            hasErrors = true;
            String errorText = e.getMessage();
            MUser loggedInUser = SQLite.select().from(MUser.class).querySingle();
            if (loggedInUser != null) {
                errorText += String.format(" [user: %s]", loggedInUser.getUsername());
            }
            Crashlytics.log(Log.ERROR, "REST", errorText);
            AppLogger.error(TAG, "Could not transmit error logs to the server. - " + e.getMessage());
        }

        // Only the non-success and exception paths arrive here with hasErrors set, and both lead
        // to retry.
        if (hasErrors) {
            Log.d(TAG, "REST transmission with ERRORS.");
            return Result.retry();
        }
        Log.d(TAG, "REST transmission of Errors FINISHED sucessfully.");
        return Result.success();
    }

    /**
     * Runs the full sensor upload in a fixed order: per-type SensorData batches, then transitions,
     * then warning signs, then remote deletions. Each step runs even if earlier ones failed. The
     * result comes from hasErrors, not from the boolean transmitAllRecords returns.
     */
    private Result transmitSensorData() {
        ApiV1 apiV1 = new RestServiceFactory(context).getApiV1Service();
        DatabaseDefinition holder = FlowManager.getDatabase(BiPAppDatabase.class);

        // Cleared here and again at the start of transmitAllRecords; both resets happen before any
        // request can set it.
        hasErrors = false;
        transmitAllRecords(apiV1, holder);

        // With the feature flag on, processed transitions are uploaded. With it off, all processed
        // transitions are removed locally without being sent.
        if (FeatureUtils.isEnabled()) {
            sendGeofenceTransitions(apiV1);
            sendActivityTransitions(apiV1);
        } else {
            loadUnsentGeofenceTransitionsToStore();
            loadUnsentActivityTransitionsToStore();
        }

        transmitWarningSigns(apiV1, holder);
        // Among the steps from here on, deleteDiaryEntries is the only one that sets hasErrors.
        // Warning-sign, transition and sleep-span deletion failures are only logged and do not
        // cause a retry.
        deleteRecordsRemote(apiV1);

        if (hasErrors) {
            Log.d(TAG, "REST transmission with ERRORS.");
            return Result.retry();
        }
        Log.d(TAG, "REST transmission FINISHED successfully.");
        return Result.success();
    }

    /**
     * Loads every geofence transition with processed = true, whatever its transmitted flag, and
     * deletes them all in one FastStoreModelTransaction. An empty list still builds and runs the
     * transaction.
     */
    private void loadUnsentGeofenceTransitionsToStore() {
        List<MGeofenceTransition> geofenceTransitions = loadStoredGeofenceTransitions();

        FastStoreModelTransaction.Builder transaction = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(MGeofenceTransition.class));
        transaction.addAll(geofenceTransitions);
        DatabaseUtils.executeTransaction(transaction.build());
    }

    /**
     * Same local delete as the geofence variant, applied to processed activity transitions.
     */
    private void loadUnsentActivityTransitionsToStore() {
        List<MActivityTransition> storedActivityTransitions = loadStoredActivityTransitions();

        FastStoreModelTransaction.Builder transaction = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(MActivityTransition.class));
        transaction.addAll(storedActivityTransitions);
        DatabaseUtils.executeTransaction(transaction.build());
    }

    /**
     * Sleep spans are handled before diary entries. Both walk rows flagged as deleted locally and
     * make one request per row.
     */
    private void deleteRecordsRemote(ApiV1 apiV1) {
        deleteSleepTimeSpans(apiV1);
        deleteDiaryEntries(apiV1);
    }

    /**
     * Sends each deletion-flagged span through saveSleepTimeSpan. Spans the server accepts are
     * then removed from the local table through insertLocalRecords, which runs a delete
     * transaction. Failures are logged but never set hasErrors.
     */
    private void deleteSleepTimeSpans(ApiV1 apiV1) {
        List<MSleepTimeSpan> unsentSleepTimeSpans = loadUnsentSleepTimeSpans();
        // Collects only the accepted spans, so rejected or failed ones keep their deleted flag and
        // are sent again on a later run.
        List<MSleepTimeSpan> deletedSleepTimeSpans = new ArrayList<>();

        // With no flagged rows, no requests are made and the local table is left unchanged.
        if (unsentSleepTimeSpans == null || unsentSleepTimeSpans.size() <= 0) {
            return;
        }

        Log.i(TAG, "Deleting SleepTimeSpans via REST. Starting calls...");
        for (MSleepTimeSpan sleepTimeSpan : unsentSleepTimeSpans) {

            // Request to API
            Call<MSleepTimeSpan> call = apiV1.saveSleepTimeSpan(sleepTimeSpan);
            try {
                // Connectivity is checked again before every request. Going offline mid-loop
                // breaks out, but spans already accepted still reach the local delete below.
                if (NetworkUtils.isOnline(context)) {
                    Response<MSleepTimeSpan> response = call.execute();
                    if (response.isSuccessful()) {
                        Log.i(TAG, "Successfully deleted SleepTimeSpan via REST!");
                        deletedSleepTimeSpans.add(sleepTimeSpan);
                    } else {
                        AppLogger.error(TAG, "Could not delete SleepTimespan on server: " + response.errorBody().string());
                    }
                } else {
                    break;
                }
            } catch (IOException e) {
                // An IOException on one span is logged and the loop moves on to the next span.
                Crashlytics.logException(e);
                AppLogger.error(TAG, "Could not delete SleepTimeSpans on server. - " + e.getMessage());
            }
        }
        // Runs after the loop, so all accepted spans are deleted in a single transaction.
        if (!deletedSleepTimeSpans.isEmpty()) {
            insertLocalRecords(deletedSleepTimeSpans, MSleepTimeSpan.class);

        }
    }

    /**
     * Follows the same per-row flow as deleteSleepTimeSpans, except every failure sets hasErrors.
     * A rejected, failed or offline diary deletion therefore makes both the sensor flow and the
     * diary flow return retry.
     */
    private void deleteDiaryEntries(ApiV1 apiV1) {
        List<MDiaryEntry> unsentDiaryEntries = loadUnsentDiaryEntries();
        List<MDiaryEntry> deletedDiaryEntries = new ArrayList<>();

        if (unsentDiaryEntries == null || unsentDiaryEntries.size() <= 0) {
            return;
        }

        Log.i(TAG, "Deleting DiaryEntry via REST. Starting calls...");
        for (MDiaryEntry diaryEntries : unsentDiaryEntries) {

            // Request to API
            Call<MDiaryEntry> call = apiV1.saveDiaryEntry(diaryEntries);
            try {
                if (NetworkUtils.isOnline(context)) {
                    Response<MDiaryEntry> response = call.execute();
                    if (response.isSuccessful()) {
                        Log.i(TAG, "Successfully deleted DiaryEntry via REST!");
                        deletedDiaryEntries.add(diaryEntries);
                    } else {
                        hasErrors = true;
                        AppLogger.error(TAG, "Could not delete DiaryEntry on server: " + response.errorBody().string());
                    }
                } else {
                    hasErrors = true;
                    break;
                }
            } catch (IOException e) {
                hasErrors = true;
                Crashlytics.logException(e);
                AppLogger.error(TAG, "Could not delete DiaryEntry on server. - " + e.getMessage());
            }
        }
        if (!deletedDiaryEntries.isEmpty()) {
            // saveDiaryEntries deletes the accepted entries locally together with their child
            // records.
            saveDiaryEntries(deletedDiaryEntries);
        }
    }

    /**
     * Uploads all processed, untransmitted activity transitions in a single list request. An
     * offline return, a rejected reply and an IOException are all left out of hasErrors, so the
     * rows stay untransmitted for a later run without forcing a retry.
     */
    private void sendActivityTransitions(ApiV1 apiV1) {
        List<MActivityTransition> unsentActivityTransitions = loadUnsentActivityTransitions();

        if (unsentActivityTransitions == null || unsentActivityTransitions.size() <= 0) {
            return;
        }

        Log.i(TAG, "Sending ActivityTransitions via REST. Starting calls...");
        Call<ActivityTransitionListRequest> call = apiV1.saveActivityTransitions(
                new ActivityTransitionListRequest(unsentActivityTransitions));
        try {
            if (!NetworkUtils.isOnline(getApplicationContext())) {
                return;
            }
            Response<ActivityTransitionListRequest> response = call.execute();
            if (response.isSuccessful()) {
                Log.i(TAG, "Successfully transmitted ActivityTransitions via REST!");
                // Marks first and then saves, so the transmitted = false filter excludes these
                // rows next time.
                markTransmitted(unsentActivityTransitions);
                saveLocalRecords(unsentActivityTransitions, MActivityTransition.class);
            } else {
                AppLogger.error(TAG, "Could not transmit ActivityTransitions to server: " + response.errorBody().string());
            }
        } catch (IOException e) {
            Crashlytics.logException(e);
            AppLogger.error(TAG, "Could not transmit ActivityTransition to server. - " + e.getMessage());
        }
    }

    /**
     * Mirrors sendActivityTransitions for geofence transitions, with the same quiet offline return
     * and no hasErrors update.
     */
    private void sendGeofenceTransitions(ApiV1 apiV1) {
        List<MGeofenceTransition> unsentGeofenceTransitions = loadUnsentGeofenceTransitions();

        if (unsentGeofenceTransitions == null || unsentGeofenceTransitions.size() <= 0) {
            return;
        }

        Log.i(TAG, "Sending GeofenceTransitions via REST. Starting calls...");
        Call<GeofenceTransitionListRequest> call = apiV1.saveGeofenceTransitions(
                new GeofenceTransitionListRequest(unsentGeofenceTransitions));
        try {
            if (!NetworkUtils.isOnline(getApplicationContext())) {
                return;
            }
            Response<GeofenceTransitionListRequest> response = call.execute();
            if (response.isSuccessful()) {
                Log.i(TAG, "Successfully transmitted GeofenceTransitions via REST!");
                markTransmitted(unsentGeofenceTransitions);
                saveLocalRecords(unsentGeofenceTransitions, MGeofenceTransition.class);
            } else {
                AppLogger.error(TAG, "Could not transmit GeofenceTransitions to server: " + response.errorBody().string());
            }
        } catch (IOException e) {
            Crashlytics.logException(e);
            AppLogger.error(TAG, "Could not transmit GeofenceTransitions to server. - " + e.getMessage());
        }
    }

    /**
     * Posts each warning sign whose TRANSMITTED column is false or null, one request per sign.
     * Accepted signs get transmitted = true and are saved together after the loop. Failures only
     * log and leave the sign for the next run.
     */
    private void transmitWarningSigns(ApiV1 apiV1, DatabaseDefinition holder) {
        List<MWarningSign> unsentWarningSigns = loadWarningSigns();
        List<MWarningSign> transmittedWarningSigns = new ArrayList<>();

        if (unsentWarningSigns == null || unsentWarningSigns.size() <= 0) {
            return;
        }

        Log.i(TAG, "Deleting WarningSigns via REST. Starting calls...");
        for (MWarningSign warningSign : unsentWarningSigns) {

            //  API CALLING
            Call<MWarningSign> call = apiV1.saveWarningSign(warningSign);
            try {
                if (NetworkUtils.isOnline(context)) {
                    Response<MWarningSign> response = call.execute();
                    if (response.isSuccessful()) {
                        Log.i(TAG, "Successfully posted WarningSign via REST!");
                        // Set in memory only; it reaches the database through saveWarningSigns
                        // after the loop.
                        warningSign.setTransmitted(true);
                        transmittedWarningSigns.add(warningSign);
                    } else {
                        AppLogger.error(TAG, "Could not post WarningSign to server: " + response.errorBody().string());
                    }
                } else {
                    // Going offline stops the loop, but signs already accepted are still saved
                    // below.
                    break;
                }
            } catch (IOException e) {
                Crashlytics.logException(e);
                AppLogger.error(TAG, "Could not post WarningSign to server. - " + e.getMessage());
            }
        }
        if (!transmittedWarningSigns.isEmpty()) {
            saveWarningSigns(transmittedWarningSigns);
        }
    }

    /**
     * Returns processed transitions whatever their transmitted flag. The only caller is the local
     * delete path used when the feature flag is off.
     */
    private List<MActivityTransition> loadStoredActivityTransitions() {
        List<MActivityTransition> savedActivityTransitions = SQLite.select()
                .from(MActivityTransition.class)
                .where(new SQLOperator[]{ActivityTransitionAdapter.processedProperty.eq(true)})
                .queryList();
        return savedActivityTransitions;
    }

    private List<MGeofenceTransition> loadStoredGeofenceTransitions() {
        List<MGeofenceTransition> savedGeofenceTransitions = SQLite.select()
                .from(MGeofenceTransition.class)
                .where(new SQLOperator[]{GeofenceTransitionAdapter.processedProperty.eq(true)})
                .queryList();
        return savedGeofenceTransitions;
    }

    /**
     * Both conditions combine with AND: processed = true and transmitted = false.
     */
    private List<MActivityTransition> loadUnsentActivityTransitions() {
        Where query = SQLite.select()
                .from(MActivityTransition.class)
                .where(new SQLOperator[]{ActivityTransitionAdapter.processedProperty.eq(true)});
        query.and(ActivityTransitionAdapter.transmittedProperty.eq(false));
        return query.queryList();
    }

    private List<MGeofenceTransition> loadUnsentGeofenceTransitions() {
        Where query = SQLite.select()
                .from(MGeofenceTransition.class)
                .where(new SQLOperator[]{GeofenceTransitionAdapter.processedProperty.eq(true)});
        query.and(GeofenceTransitionAdapter.transmittedProperty.eq(false));
        return query.queryList();
    }

    /**
     * Selects entries whose deleted column is true, with no condition on transmitted. These are
     * the rows deleteDiaryEntries sends one by one.
     */
    private List<MDiaryEntry> loadUnsentDiaryEntries() {
        return SQLite.select().from(MDiaryEntry.class).where(new SQLOperator[]{DiaryEntryAdapter.deletedColumn.eq(true)}).queryList();
    }

    /**
     * Selects spans whose DELETED column is true, whatever their transmitted flag, for
     * deleteSleepTimeSpans.
     */
    private List<MSleepTimeSpan> loadUnsentSleepTimeSpans() {
        return SQLite.select().from(MSleepTimeSpan.class).where(new SQLOperator[]{SleepTimeSpanAdapter.DELETED.eq(true)}).queryList();
    }

    /**
     * The size check skips an empty transaction. The only caller already passes a non-empty list.
     */
    private void saveWarningSigns(List<MWarningSign> successfulWarningSigns) {
        if (successfulWarningSigns.size() <= 0) {
            return;
        }
        FastStoreModelTransaction.Builder transaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(MWarningSign.class));
        transaction.addAll(successfulWarningSigns);
        DatabaseUtils.executeTransaction(transaction.build());
    }

    /**
     * Saves the time spans first and then the places attached to them, in two separate
     * transactions. Spans without a place add nothing to the second list, so a batch with no
     * places still runs an empty place transaction.
     */
    private void saveLocationTimeSpans(List<MLocationTimeSpan> locationTimeSpans) {
        if (locationTimeSpans == null) {
            return;
        }

        List<MLocationLabel> places = new ArrayList<>();
        for (MLocationTimeSpan timeSpan : locationTimeSpans) {
            // The places are saved together with their time spans.
            if (timeSpan.getPlace() != null) {
                places.add(timeSpan.getPlace());
            }
        }

        FastStoreModelTransaction.Builder timeSpanTransaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(MLocationTimeSpan.class));
        timeSpanTransaction.addAll(locationTimeSpans);
        DatabaseUtils.executeTransaction(timeSpanTransaction.build());
        FastStoreModelTransaction.Builder placeTransaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(MLocationLabel.class));
        placeTransaction.addAll(places);
        DatabaseUtils.executeTransaction(placeTransaction.build());
    }

    /**
     * DBFlow joins or() to the existing condition, giving TRANSMITTED false OR TRANSMITTED IS
     * NULL. Rows whose flag was never written are therefore included.
     */
    private List<MWarningSign> loadWarningSigns() {
        Where query = SQLite.select()
                .from(MWarningSign.class)
                .where(new SQLOperator[]{WarningSignTableAdapter.TRANSMITTED.eq(false)});
        query.or(WarningSignTableAdapter.TRANSMITTED.isNull());
        return query.queryList();
    }

    /**
     * This and the loaders below each select rows whose transmitted column is false, with no
     * ordering. Unlike loadWarningSigns, rows with a null flag do not match. transmitAllRecords
     * sends each result as one batch.
     */
    private List<MPowerOnOff> loadPowerOnOffs() {
        return SQLite.select()
                .from(MPowerOnOff.class)
                .where(new SQLOperator[]{PowerOnOffTable.POWER_ON_OFF_TRANSMITTED.eq(false)})
                .queryList();
    }

    private List<MSleepTimeSpan> loadSleepTimeSpans() {
        return SQLite.select()
                .from(MSleepTimeSpan.class)
                .where(new SQLOperator[]{SleepTimeSpanAdapter.TRANSMITTED.eq(false)})
                .queryList();
    }

    private List<MLocationTimeSpan> loadLocationTimeSpans() {
        return SQLite.select()
                .from(MLocationTimeSpan.class)
                .where(new SQLOperator[]{LocationTimeSpanAdapter.TRANSMITTED.eq(false)})
                .queryList();
    }

    private List<MLocationLabel> loadLocationLabels() {
        return SQLite.select()
                .from(MLocationLabel.class)
                .where(new SQLOperator[]{LocationLabelAdapter.transmittedColumn.eq(false)})
                .queryList();
    }

    private List<MLocationDay> loadLocationDays() {
        return SQLite.select()
                .from(MLocationDay.class)
                .where(new SQLOperator[]{LocationDayAdapter.transmittedColumn.eq(false)})
                .queryList();
    }

    private List<MAppUsageStatsTimeSpan> loadAppUsageStatsTimeSpans() {
        return SQLite.select()
                .from(MAppUsageStatsTimeSpan.class)
                .where(new SQLOperator[]{AppUsageStatsTimeSpanAdapter.TRANSMITTED.eq(false)})
                .queryList();
    }

    private List<MAppUsageStatsDay> loadAppUsageStatsDays() {
        return SQLite.select()
                .from(MAppUsageStatsDay.class)
                .where(new SQLOperator[]{AppUsageStatsDayAdapter.TRANSMITTED.eq(false)})
                .queryList();
    }

    private List<MActivityTimeSpan> loadActivityTimeSpans() {
        return SQLite.select()
                .from(MActivityTimeSpan.class)
                .where(new SQLOperator[]{ActivityTimeSpanAdapter.transmittedProperty.eq(false)})
                .queryList();
    }

    private List<MActivityDay> loadActivityDays() {
        return SQLite.select()
                .from(MActivityDay.class)
                .where(new SQLOperator[]{ActivityDayAdapter.transmittedProperty.eq(false)})
                .queryList();
    }

    /**
     * Diary-only flow. It uploads untransmitted, non-deleted diary entries as one SensorData batch
     * with no Wi-Fi requirement, then runs the remote deletions for sleep spans and diary entries.
     */
    private Result transmitDiaryEntries() {
        ApiV1 apiV1 = new RestServiceFactory(context).getApiV1Service();
        DatabaseDefinition holder = FlowManager.getDatabase(BiPAppDatabase.class);

        hasErrors = false;

        List<MDiaryEntry> untransmittedDiaryEntries = loadUntransmittedDiaryEntries();
        if (!untransmittedDiaryEntries.isEmpty()) {
            // Positional nulls leave every other list unset. The diary list is the twelfth list
            // parameter, and judgeRestRescrictions is false, so mobile data is accepted.
            transmitRecordBatch(apiV1, holder, null, null, null, null, null, null,
                    null, null, null, null, null, untransmittedDiaryEntries, null,
                    new SensorData(), false, "diaryEntry");
        }
        // Runs even when the upload above failed. Its diary deletion failures add to hasErrors for
        // this flow's result.
        deleteRecordsRemote(apiV1);

        if (hasErrors) {
            Log.d(TAG, "REST transmission with ERRORS.");
            return Result.retry();
        } else {
            Log.d(TAG, "REST transmission of DiaryEntries FINISHED sucessfully.");
            return Result.success();
        }
    }

    /**
     * Excludes deletion-flagged entries, which deleteDiaryEntries handles instead.
     */
    private List<MDiaryEntry> loadUntransmittedDiaryEntries() {
        Where query = SQLite.select().from(MDiaryEntry.class).where(new SQLOperator[]{DiaryEntryAdapter.transmittedColumn.eq(false)});
        query.and(DiaryEntryAdapter.deletedColumn.eq(false));
        return query.queryList();
    }

    /**
     * Matches only rows whose TYPE is exactly "Error". The ascending timestamp order lets
     * transmitErrorLogs take the newest 20 from the tail.
     */
    private List<MLogging> loadErrorLoggings() {
        Where query = SQLite.select().from(MLogging.class).where(new SQLOperator[]{LoggingAdapter.TRANSMITTED.eq(false)});
        query.and(LoggingAdapter.TYPE.eq("Error"));
        query.orderBy(LoggingAdapter.TIMESTAMP, true);
        return query.queryList();
    }

    /**
     * Sends each record type as its own SensorData request in a fixed order and skips types with
     * nothing pending. A failed type sets hasErrors but does not stop later types. The return
     * value comes from the last batch attempted: if activity spans fail and device info succeeds,
     * it returns true.
     */
    private boolean transmitAllRecords(ApiV1 apiV1, DatabaseDefinition holder) {
        // Clearing here drops any earlier flag, so only failures from these batches and the later
        // steps of the flow count.
        this.hasErrors = false;
        boolean sendSuccess = false;

        // Send activityTimeSpan
        List<MActivityTimeSpan> unsentActivityTimeSpans = loadActivityTimeSpans();
        if (!unsentActivityTimeSpans.isEmpty()) {
            // Passing true requires Wi-Fi for this type. The types sent with true are activity
            // spans, app-usage spans, location spans, power on/off, loggings and device info; the
            // rest are allowed on mobile data.
            sendSuccess = transmitRecordBatch(apiV1, holder, unsentActivityTimeSpans, null, null, null, null, null,
                    null, null, null, null, null, null, null, new SensorData(), true, "activityTimeSpan");
        }

        // Send activityDay
        List<MActivityDay> unsentActivityDays = loadActivityDays();
        if (!unsentActivityDays.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, unsentActivityDays, null, null, null, null,
                    null, null, null, null, null, null, null, new SensorData(), false, "activityDay");
        }

        // Send appUsageStatsTimeSpan
        List<MAppUsageStatsTimeSpan> unsentAppUsageStatsTimeSpans = loadAppUsageStatsTimeSpans();
        if (!unsentAppUsageStatsTimeSpans.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, unsentAppUsageStatsTimeSpans, null, null,
                    null, null, null, null, null, null, null, new SensorData(), true, "appUsageStatsTimeSpan");
        }

        // Send appUsageStatsDay
        List<MAppUsageStatsDay> unsentAppUsageStatsDays = loadAppUsageStatsDays();
        if (!unsentAppUsageStatsDays.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, null, unsentAppUsageStatsDays, null,
                    null, null, null, null, null, null, null, new SensorData(), false, "appUsageStatsDay");
        }

        // Send locationLabel
        List<MLocationLabel> unsentLocationLabels = loadLocationLabels();
        if (!unsentLocationLabels.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, null, null, unsentLocationLabels,
                    null, null, null, null, null, null, null, new SensorData(), false, "locationLabel");
        }

        // Send locationTimeSpan
        List<MLocationTimeSpan> unsentLocationTimeSpans = loadLocationTimeSpans();
        if (!unsentLocationTimeSpans.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, null, null, null,
                    unsentLocationTimeSpans, null, null, null, null, null, null, new SensorData(), true, "locationTimeSpan");
        }

        // Send locationDay
        List<MLocationDay> unsentLocationDays = loadLocationDays();
        if (!unsentLocationDays.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, null, null, null,
                    null, unsentLocationDays, null, null, null, null, null, new SensorData(), false, "locationDay");
        }

        // Send powerOnOff
        List<MPowerOnOff> unsentPowerOnOffs = loadPowerOnOffs();
        if (!unsentPowerOnOffs.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, null, null, null,
                    null, null, unsentPowerOnOffs, null, null, null, null, new SensorData(), true, "powerOnOff");
        }

        // Send sleepTimeSpans
        List<MSleepTimeSpan> unsentSleepTimeSpans = loadSleepTimeSpans();
        if (!unsentSleepTimeSpans.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, null, null, null,
                    null, null, null, unsentSleepTimeSpans, null, null, null, new SensorData(), false, "sleepTimeSpan");
        }

        // Send loggings
        List<MLogging> unsentLoggings = loadLoggings(!FeatureUtils.isEnabled());
        // With the feature flag off, loadLoggings(true) limits the batch to Error and Warning
        // rows. With it on, every untransmitted row is sent.
        if (!unsentLoggings.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, null, null, null,
                    null, null, null, null, unsentLoggings, null, null, new SensorData(), true, "logging");
        }

        // Send diaryEntries
        List<MDiaryEntry> unsentDiaryEntries = loadUntransmittedDiaryEntries();
        if (!unsentDiaryEntries.isEmpty()) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, null, null, null,
                    null, null, null, null, null, unsentDiaryEntries, null, new SensorData(), false, "diaryEntry");
        }

        // Send deviceInfo
        MDeviceInfo deviceInfo = MDeviceInfo.getDeviceInfo(context);
        // Device info is rebuilt from the context on each run and sent whenever non-null, so each
        // sensor run tries to upload it again under the Wi-Fi rule.
        if (deviceInfo != null) {
            sendSuccess = transmitRecordBatch(apiV1, holder, null, null, null, null, null, null,
                    null, null, null, null, null, null, deviceInfo, new SensorData(), true, "deviceInfo");
        }

        // The last-success timestamp is stored only when no batch in this method failed. Failures
        // in later steps of transmitSensorData do not change it.
        if (!this.hasErrors) {
            AppPreferences.setLastSuccessfulRestTransTimestamp(context, System.currentTimeMillis());
        }
        return sendSuccess;
    }

    /**
     * Only the filtered branch sorts by ascending timestamp. The unfiltered branch returns rows in
     * whatever order SQLite yields.
     */
    private List<MLogging> loadLoggings(boolean onlyErrors) {

        if (onlyErrors) {
            Where query = SQLite.select()
                    .from(MLogging.class)
                    .where(new SQLOperator[]{LoggingAdapter.TRANSMITTED.eq(false)});
            // The OR pair sits in its own clause group, so the query reads TRANSMITTED false AND
            // (TYPE Error OR TYPE Warning). Without the group, the OR would not be bound together
            // against the AND.
            OperatorGroup typeGroup = OperatorGroup.clause();
            typeGroup.or(LoggingAdapter.TYPE.eq("Error"));
            typeGroup.or(LoggingAdapter.TYPE.eq("Warning"));
            query.and(typeGroup);
            query.orderBy(LoggingAdapter.TIMESTAMP, true);
            return query.queryList();
        } else {
            return SQLite.select()
                    .from(MLogging.class)
                    .where(new SQLOperator[]{LoggingAdapter.TRANSMITTED.eq(false)})
                    .queryList();
        }
    }

    /**
     * Packs the given lists into sensorData, sends them in one request, and on success marks every
     * contained row transmitted and saves it. Returns true only for a successful response. Being
     * offline, lacking Wi-Fi when it is required, a non-success code, or any exception each set
     * hasErrors and return false.
     */
    private boolean transmitRecordBatch(ApiV1 apiV1, DatabaseDefinition holder,
                                        List<MActivityTimeSpan> activityTimeSpans, List<MActivityDay> activityDays,
                                        List<MAppUsageStats> appUsageStats, List<MAppUsageStatsTimeSpan> appUsageStatsTimeSpans,
                                        List<MAppUsageStatsDay> appUsageStatsDays, List<MLocationLabel> locationLabels,
                                        List<MLocationTimeSpan> locationTimeSpans, List<MLocationDay> locationDays,
                                        List<MPowerOnOff> powerOnOffs, List<MSleepTimeSpan> sleepTimeSpans, List<MLogging> loggings,
                                        List<MDiaryEntry> diaryEntries, MDeviceInfo deviceInfo, SensorData sensorData, boolean judgeRestRescrictions,
                                        String recordName) {
        setSensorDataLists(activityTimeSpans, activityDays, appUsageStats, appUsageStatsTimeSpans,
                appUsageStatsDays, locationLabels, locationTimeSpans, locationDays, powerOnOffs,
                sleepTimeSpans, loggings, diaryEntries, deviceInfo, sensorData);
        Call<SensorData> call = apiV1.saveSensorData(sensorData);
        try {
            // Online is checked before Wi-Fi, so with no connection at all the no-Wi-Fi message is
            // never logged.
            if (!NetworkUtils.isOnline(context)) {
                this.hasErrors = true;
                return false;
            }
            Log.i(TAG, "Transmitting " + recordName + " via REST...");

            // When the flag is true, a mobile-data-only connection counts as a failure and sets
            // hasErrors. The sensor flow then returns retry until Wi-Fi is available.
            if (judgeRestRescrictions) {
                if (!NetworkUtils.isWifiConnected(context)) {
                    hasErrors = true;
                    Log.i(TAG, "Could not transmit " + recordName + " because no WIFI.");
                    return false;
                }
            }

            Response<SensorData> response = call.execute();
            if (response.isSuccessful()) {
                Log.i(TAG, "Successfully transmitted " + recordName + " to server via REST!");
                // Marking comes before saving because the save transactions write whatever flags
                // the objects hold at that moment.
                markSensorDataTransmitted(sensorData);
                saveSensorData(sensorData);
                return true;
            } else {
                hasErrors = true;
                // A 403 for sleepTimeSpan, for example, gives "403: sleepTimeSpan - " followed by
                // the body. Reading the body can throw, and the catch below handles that.
                String errorText = response.code() + ": " + recordName + " - " + response.errorBody().string();
                AppLogger.error(TAG, "Could not transmit" + recordName + " to server: " + errorText);
            }
        } catch (Exception e) {
            hasErrors = true;
            String errorText = recordName + ": " + e.getMessage();
            MUser loggedInUser = SQLite.select().from(MUser.class).querySingle();
            if (loggedInUser != null) {
                errorText += String.format(" [user: %s]", loggedInUser.getUsername());
            }
            Crashlytics.logException(e);
            Crashlytics.log(Log.ERROR, "REST", errorText);
            AppLogger.error(TAG, "Could not transmit " + recordName + " to server. - " + e.getMessage());
        }
        return false;
    }

    /**
     * Copies each argument into the matching SensorData setter and passes nulls through unchanged.
     * Each caller supplies a new SensorData, so only the one list it fills is non-null.
     */
    private void setSensorDataLists(List<MActivityTimeSpan> activityTimeSpans, List<MActivityDay> activityDays,
                                    List<MAppUsageStats> appUsageStats, List<MAppUsageStatsTimeSpan> appUsageStatsTimeSpans,
                                    List<MAppUsageStatsDay> appUsageStatsDays, List<MLocationLabel> locationLabels,
                                    List<MLocationTimeSpan> locationTimeSpans, List<MLocationDay> locationDays, List<MPowerOnOff> powerOnOffs,
                                    List<MSleepTimeSpan> sleepTimeSpans, List<MLogging> loggings, List<MDiaryEntry> diaryEntries,
                                    MDeviceInfo deviceInfo, SensorData sensorData) {
        sensorData.setActivityTimeSpanList(activityTimeSpans);
        sensorData.setActivityDayList(activityDays);
        sensorData.setAppUsageStatsList(appUsageStats);
        sensorData.setAppUsageStatsTimeSpanList(appUsageStatsTimeSpans);
        sensorData.setAppUsageStatsDayList(appUsageStatsDays);
        sensorData.setLocationLabelList(locationLabels);
        sensorData.setLocationTimeSpanList(locationTimeSpans);
        sensorData.setLocationDayList(locationDays);
        sensorData.setPowerOnOffList(powerOnOffs);
        sensorData.setSleepTimeSpanList(sleepTimeSpans);
        sensorData.setLoggingList(loggings);
        sensorData.setDiaryEntryList(diaryEntries);
        sensorData.setDeviceInfo(deviceInfo);
    }

    /**
     * Sets transmitted on every model in each list the batch carries and skips null lists.
     * App-usage stats and location time spans are walked by hand so their nested events and places
     * are flagged too.
     */
    private void markSensorDataTransmitted(SensorData sensorData) {
        markTransmitted(sensorData.getMoodList());
        markTransmitted(sensorData.getActivityTimeSpanList());
        markTransmitted(sensorData.getActivityDayList());
        markTransmitted(sensorData.getAppUsageStatsTimeSpanList());
        markTransmitted(sensorData.getAppUsageStatsDayList());
        if (sensorData.getAppUsageStatsList() != null) {
            for (MAppUsageStats appUsageStats : sensorData.getAppUsageStatsList()) {
                appUsageStats.setTransmitted(true);
                markTransmitted(appUsageStats.getUntransmittedAppUsageEventsForREST());
            }
        }
        markTransmitted(sensorData.getAppUsageStatsTimeSpanList());
        markTransmitted(sensorData.getAppUsageStatsDayList());
        markTransmitted(sensorData.getLocationLabelList());
        if (sensorData.getLocationTimeSpanList() != null) {
            for (MLocationTimeSpan timeSpan : sensorData.getLocationTimeSpanList()) {
                if (timeSpan.getPlace() != null) {
                    timeSpan.getPlace().setTransmitted(true);
                }
                timeSpan.setTransmitted(true);
            }
        }
        markTransmitted(sensorData.getLocationDayList());
        markTransmitted(sensorData.getPowerOnOffList());
        markTransmitted(sensorData.getSleepTimeSpanList());
        markTransmitted(sensorData.getLoggingList());
        markTransmitted(sensorData.getDetectedWarningSigns());
        markTransmitted(sensorData.getDiaryEntryList());
    }

    /**
     * A null list means the type was absent from the batch and is skipped; an empty list loops
     * zero times.
     */
    private void markTransmitted(List<? extends BiPAppBaseModel> items) {
        if (items == null) {
            return;
        }
        for (BiPAppBaseModel item : items) {
            item.setTransmitted(true);
        }
    }

    /**
     * Persists each list with saveBuilder and skips nulls. Location time spans and app-usage stats
     * go through their own helpers so that places and events are saved as well.
     */
    private void saveSensorData(SensorData sensorData) {
        saveLocalRecords(sensorData.getMoodList(), MMood.class);
        saveLocalRecords(sensorData.getActivityTimeSpanList(), MActivityTimeSpan.class);
        saveLocalRecords(sensorData.getActivityDayList(), MActivityDay.class);
        saveLocalRecords(sensorData.getAppUsageStatsTimeSpanList(), MAppUsageStatsTimeSpan.class);
        saveLocalRecords(sensorData.getAppUsageStatsDayList(), MAppUsageStatsDay.class);
        saveLocalRecords(sensorData.getLocationLabelList(), MLocationLabel.class);
        saveLocalRecords(sensorData.getLocationDayList(), MLocationDay.class);
        saveLocalRecords(sensorData.getPowerOnOffList(), MPowerOnOff.class);
        saveLocalRecords(sensorData.getSleepTimeSpanList(), MSleepTimeSpan.class);
        saveLocalRecords(sensorData.getLoggingList(), MLogging.class);
        saveLocalRecords(sensorData.getDetectedWarningSigns(), MDetectedWarningSign.class);
        saveLocalRecords(sensorData.getDiaryEntryList(), MDiaryEntry.class);
        saveLocationTimeSpans(sensorData.getLocationTimeSpanList());
        saveAppUsageStats(sensorData.getAppUsageStatsList());
    }

    /**
     * Collects the events from getUntransmittedAppUsageEventsForREST on each stats object, then
     * saves the stats rows and the events in two separate transactions.
     */
    private void saveAppUsageStats(List<MAppUsageStats> appUsageStatsList) {
        if (appUsageStatsList == null) {
            return;
        }
        List<MAppUsageEvent> appUsageEvents = new ArrayList<>();
        for (MAppUsageStats appUsageStats : appUsageStatsList) {
            appUsageEvents.addAll(appUsageStats.getUntransmittedAppUsageEventsForREST());
        }
        FastStoreModelTransaction.Builder statsTransaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(MAppUsageStats.class));
        statsTransaction.addAll(appUsageStatsList);
        DatabaseUtils.executeTransaction(statsTransaction.build());
        FastStoreModelTransaction.Builder eventTransaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(MAppUsageEvent.class));
        eventTransaction.addAll(appUsageEvents);
        DatabaseUtils.executeTransaction(eventTransaction.build());
    }

    /**
     * Null means the type was not part of the batch. An empty list still runs a transaction. This
     * uses saveBuilder, whereas insertLocalRecords uses deleteBuilder.
     */
    private <T extends BiPAppBaseModel> void saveLocalRecords(List<T> records, Class<T> classOfT) {
        if (records == null) {
            return;
        }
        FastStoreModelTransaction.Builder transaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(classOfT));
        transaction.addAll(records);
        DatabaseUtils.executeTransaction(transaction.build());
    }

    /**
     * Runs a delete transaction, not an insert, for the given records and skips null or empty
     * lists. The remote deletion paths use it to drop rows the server has accepted.
     */
    private <T extends BiPAppBaseModel> void insertLocalRecords(List<T> records, Class<T> classOfT) {
        if (records != null && records.size() > 0) {
            FastStoreModelTransaction.Builder transaction = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(classOfT));
            transaction.addAll(records);
            DatabaseUtils.executeTransaction(transaction.build());
        }
    }

    /**
     * Deletes accepted diary entries locally along with their linked mood, anxiety, warning-sign,
     * energy, self-confidence, medication, note and scale rows. Child rows go before the diary
     * entries themselves, and warning-sign entries go before their detected signs.
     */
    private void saveDiaryEntries(List<MDiaryEntry> diaryEntries) {
        List<MMood> moods = new ArrayList<>();
        List<MAnxiety> anxieties = new ArrayList<>();
        List<MDetectedWarningSign> detectedWarningSigns = new ArrayList<>();
        List<MDetectedWarningSignsEntry> detectedWarningSignsEntrys = new ArrayList<>();
        List<MEnergyLevel> energyLevels = new ArrayList<>();
        List<MNote> notes = new ArrayList<>();
        List<MSelfConfidence> selfConfidences = new ArrayList<>();
        List<MMedicationEntry> medications = new ArrayList<>();
        List<MScaleEntry> scaleEntries = new ArrayList<>();

        for (MDiaryEntry diaryEntry : diaryEntries) {
            if (diaryEntry.getMood() != null) {
                moods.add(diaryEntry.getMood());
            }
            if (diaryEntry.getAnxiety() != null) {
                anxieties.add(diaryEntry.getAnxiety());
            }
            if (diaryEntry.getDetectedWarningSignsEntry() != null) {
                // A warning-sign entry adds both its own row and every detected sign in its list.
                detectedWarningSigns.addAll(diaryEntry.getDetectedWarningSignsEntry().getList());
                detectedWarningSignsEntrys.add(diaryEntry.getDetectedWarningSignsEntry());
            }
            if (diaryEntry.getEnergyLevel() != null) {
                energyLevels.add(diaryEntry.getEnergyLevel());
            }
            if (diaryEntry.getSelfConfidence() != null) {
                selfConfidences.add(diaryEntry.getSelfConfidence());
            }
            if (diaryEntry.getMedication() != null) {
                medications.add(diaryEntry.getMedication());
            }
            if (diaryEntry.getNote() != null) {
                notes.add(diaryEntry.getNote());
            }
            // Null and empty scale lists are both skipped.
            if (diaryEntry.getScaleEntries() != null && !diaryEntry.getScaleEntries().isEmpty()) {
                scaleEntries.addAll(diaryEntry.getScaleEntries());
            }
        }
        insertLocalRecords(moods, MMood.class);
        insertLocalRecords(anxieties, MAnxiety.class);
        insertLocalRecords(detectedWarningSignsEntrys, MDetectedWarningSignsEntry.class);
        insertLocalRecords(detectedWarningSigns, MDetectedWarningSign.class);
        insertLocalRecords(selfConfidences, MSelfConfidence.class);
        insertLocalRecords(energyLevels, MEnergyLevel.class);
        insertLocalRecords(medications, MMedicationEntry.class);
        insertLocalRecords(notes, MNote.class);
        // Unlike the children above, scale entries and diary entries skip the empty check, so
        // these two delete transactions run even when there are no scale entries.
        FastStoreModelTransaction.Builder scaleEntryTransaction = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(MScaleEntry.class));
        scaleEntryTransaction.addAll(scaleEntries);
        DatabaseUtils.executeTransaction(scaleEntryTransaction.build());
        FastStoreModelTransaction.Builder diaryEntryTransaction = FastStoreModelTransaction.deleteBuilder(FlowManager.getModelAdapter(MDiaryEntry.class));
        diaryEntryTransaction.addAll(diaryEntries);
        DatabaseUtils.executeTransaction(diaryEntryTransaction.build());

    }
}
