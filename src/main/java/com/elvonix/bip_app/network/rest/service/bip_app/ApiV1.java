/*
 * Declares the backend's REST endpoints for Retrofit, which generates the implementation. Each
 * method yields a Call that sends nothing until execute or enqueue is invoked. Relative paths
 * resolve against the base URL of the Retrofit instance that builds the interface. Bodies and
 * replies go through that instance's converter, while methods returning ResponseBody hand back the
 * raw, unconverted response.
 */
package com.elvonix.bip_app.network.rest.service.bip_app;

import com.elvonix.bip_app.model.BuddyPairingResults;
import com.elvonix.bip_app.model.MAppUsageStats;
import com.elvonix.bip_app.model.MBuddyPairing;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MDoctorPairing;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.model.MWarningSign;
import com.elvonix.bip_app.model.DoctorPairingResponse;
import com.elvonix.bip_app.network.rest.model.LoggingListRequest;
import com.elvonix.bip_app.network.rest.model.ActivityTransitionListRequest;
import com.elvonix.bip_app.network.rest.model.GeofenceTransitionListRequest;
import com.elvonix.bip_app.network.rest.model.SensorData;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ApiV1 {

    /**
     * {code} is filled from the argument and URL-encoded by Retrofit by default, so a code
     * containing a slash cannot reach a deeper path.
     */
    @GET("doctor_pairing/{code}/")
    Call<MDoctorPairing> getDoctorPairing(@Path("code") String code);

    @PUT("doctor_pairing/{code}/")
    Call<MDoctorPairing> updateDoctorPairing(@Path("code") String code, @Body MDoctorPairing pairing);

    @GET("doctor_pairing/")
    Call<DoctorPairingResponse> getDoctorPairingList();

    @POST("buddy_pairing/")
    Call<MBuddyPairing> createBuddyPairing(@Body MBuddyPairing pairing);

    @DELETE("buddy_pairing/{code}/")
    Call<MBuddyPairing> deleteBuddyPairing(@Path("code") String code);

    @PUT("buddy_pairing/{code}/")
    Call<MBuddyPairing> updateBuddyPairing(@Path("code") String code, @Body MBuddyPairing pairing);

    /**
     * The reply is parsed as a SensorData too, so the server must answer with the same JSON shape
     * as the upload.
     */
    @POST("sensordata/")
    Call<SensorData> saveSensorData(@Body SensorData sensorData);

    @POST("mood/")
    Call<MMood> saveMood(@Body MMood mood);

    /**
     * The reply must be a JSON array, which the converter parses into a List in one piece.
     */
    @GET("appusagestat/")
    Call<List<MAppUsageStats> > listAppUsageStats();

    @GET("mood/")
    Call<List<MMood> > listMood();

    @POST("appusagestat/")
    Call<MAppUsageStats> saveAppUsageStats(@Body MAppUsageStats stats);

    @POST("errorlogs/")
    Call<LoggingListRequest> saveErrorLogs(@Body LoggingListRequest loggingListRequest);

    @POST("geofence_transition_v2/")
    Call<GeofenceTransitionListRequest> saveGeofenceTransitions(@Body GeofenceTransitionListRequest geofenceTransitionListRequest);

    @POST("activity_transition_v2/")
    Call<ActivityTransitionListRequest> saveActivityTransitions(@Body ActivityTransitionListRequest activityTransitionListRequest);

    /**
     * This returns the raw body because no parsed result is needed. The caller must close that
     * ResponseBody to release the connection.
     */
    @DELETE("mood/{id}/")
    Call<ResponseBody> deleteMood(@Path("id") long id);

    @GET("check_doctor_pairing/{code}/")
    Call<MDoctorPairing> checkDoctorPairing(@Path("code") String code);

    @GET("buddy_pairing/")
    Call<BuddyPairingResults> getBuddyPairingList();


    @POST("doctor_pairing/")
    Call<MDoctorPairing> pairDoctorPairing(@Body MDoctorPairing pairing);

    @POST("diary_entry/")
    Call<MDiaryEntry> saveDiaryEntry(@Body MDiaryEntry entry);

    @POST("sleep_timespan/")
    Call<MSleepTimeSpan> saveSleepTimeSpan(@Body MSleepTimeSpan timeSpan);

    /**
     * The number segment is fixed in the path, so each report variant has its own method. The body
     * is returned raw and unparsed.
     */
    @GET("user_report/14/")
    Call<ResponseBody> getPdfReport2Weeks();

    @GET("user_report/30/")
    Call<ResponseBody> getPdfReportMonth();

    @GET("testview/")
    Call<ResponseBody> getMyTestView();

    @POST("warning_sign/")
    Call<MWarningSign> saveWarningSign(@Body MWarningSign warningSign);

    /**
     * Unlike deleteMood, the id here is a String. Both end up as path text.
     */
    @PUT("warning_sign/{id}/")
    Call<MWarningSign> updateWarningSign(@Path("id") String id, @Body MWarningSign warningSign);
}
