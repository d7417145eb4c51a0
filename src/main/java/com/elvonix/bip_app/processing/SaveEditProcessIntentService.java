/*
 * Applies user edits to sleep spans, location days and activity days on a background worker. Each
 * static sender serialises its model to a JSON string with Gson and starts the service with a
 * matching action. onHandleIntent parses the JSON back, skips a null result and calls the matching
 * update method. For location and activity days it first checks the current user status, and
 * records a transition of -1 when the edited day falls in its range. The record is then marked as
 * user-edited and written.
 */
package com.elvonix.bip_app.processing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.elvonix.bip_app.util.KeyBuilder;
import com.elvonix.bip_app.util.TimeSpanUtils;

public class SaveEditProcessIntentService extends IntentService {
    public final static String logTag = SaveEditProcessIntentService.class.getSimpleName();
    private final static String updateSleepAction = KeyBuilder.actionName(logTag,"ACTION_UPDATE_SLEEP");
    private final static String updateWorkHomeAction = KeyBuilder.actionName(logTag, "ACTION_UPDATE_WORK_HOME");
    private final static String updateActivityAction = KeyBuilder.actionName(logTag,"ACTION_UPDATE_ACTIVTIY");

    /**
     * These extra keys are built with KeyBuilder.actionName, not keyName. Senders and the handler
     * share the same constants, so they still match.
     */
    public static String sleepTimeSpanExtra = KeyBuilder.actionName(logTag, "sleeptimespan");
    public static String locationDayExtra = KeyBuilder.actionName(logTag, "locationday");
    public static String activityDayExtra = KeyBuilder.actionName(logTag, "activityday");

    public SaveEditProcessIntentService(){
        super("SaveEditProcessIntentService");
    }

    /**
     * The span is sent as JSON text rather than as a Parcelable. It is parsed back into a new
     * MSleepTimeSpan in the handler.
     */
    public static void sendSleepSpanUpdate(Context context, MSleepTimeSpan sleepSpan){
        Intent intent = new Intent(context, SaveEditProcessIntentService.class);
        final Gson gson = new GsonBuilder().create();
        final String sleepSpanJson = gson.toJson(sleepSpan);
        intent.putExtra(sleepTimeSpanExtra, sleepSpanJson);
        intent.setAction(updateSleepAction);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent != null){
            final String action = intent.getAction();
            if(updateSleepAction.equals(action)){
                final String sleepSpanJson = intent.getStringExtra(sleepTimeSpanExtra);
                final Gson gson = new GsonBuilder().create();
                final MSleepTimeSpan sleepTimeSpan = gson.fromJson(sleepSpanJson, MSleepTimeSpan.class);
                // A missing extra gives a null JSON string, which Gson parses to null. That case
                // is skipped here and in the two branches below.
                if(sleepTimeSpan != null){
                    updateSleepSpan(sleepTimeSpan);
                }
            } else if (updateWorkHomeAction.equals(action)) {
                final String locationDayJson = intent.getStringExtra(locationDayExtra);
                final Gson gson = new GsonBuilder().create();
                final MLocationDay locationDay = gson.fromJson(locationDayJson, MLocationDay.class);
                if(locationDay != null){
                    // The current user status is read at handling time, not at send time, so the
                    // range check uses the latest status.
                    final MCurrentUserStatusV2 status = MCurrentUserStatusV2.getObject();
                    updateLocationDay(locationDay, status);
                }
            } else if(updateActivityAction.equals(action)) {
                final String activityDayJson = intent.getStringExtra(activityDayExtra);
                final Gson gson = new GsonBuilder().create();
                final MActivityDay activityDay = gson.fromJson(activityDayJson, MActivityDay.class);
                if(activityDay != null){
                    final MCurrentUserStatusV2 status = MCurrentUserStatusV2.getObject();
                    updateActivityDay(activityDay, status);
                }
            }
        }
    }

    public static void sendLocationDayUpdate(Context context, MLocationDay locationDay){
        Intent intent = new Intent(context, SaveEditProcessIntentService.class);
        final Gson gson = new GsonBuilder().create();
        final String locationDayJson = gson.toJson(locationDay);
        intent.putExtra(locationDayExtra, locationDayJson);
        intent.setAction(updateWorkHomeAction);
        context.startService(intent);
    }

    public static void sendActivityDayUpdate(Context context, MActivityDay activityDay){
        Intent intent = new Intent(context, SaveEditProcessIntentService.class);
        final Gson gson = new GsonBuilder().create();
        final String activityDayJson = gson.toJson(activityDay);
        intent.putExtra(activityDayExtra, activityDayJson);
        intent.setAction(updateActivityAction);
        context.startService(intent);
    }

    /**
     * Marks the span as a user edit, tags its debug info with EDIT, and saves it.
     */
    private void updateSleepSpan(MSleepTimeSpan sleepTimeSpan){
        sleepTimeSpan.setUserEditTimeSpan();
        sleepTimeSpan.setDebugInfoDetailed("EDIT");
        DatabaseUtils.save(sleepTimeSpan);
    }

    private void updateLocationDay(MLocationDay locationDay, MCurrentUserStatusV2 status){
        // The transition of -1 is recorded only when the edited day lies in the status's location
        // range. Edits to other days just update the stored row.
        if(status.isDateInLocationRange(locationDay)){
            TimeSpanUtils.recordGeofenceTransition(-1);
        }
        locationDay.setUserEditDay();
        locationDay.setDebugInfo(locationDay.toString());
        // update() is used here and for activity days, where the sleep path uses save().
        DatabaseUtils.update(locationDay);
    }

    private void updateActivityDay(MActivityDay activityDay, MCurrentUserStatusV2 status){
        // Same rule as for location days, but checked against the activity range and recorded as
        // an activity transition.
        if(status.isDateInActivityRange(activityDay)){
            TimeSpanUtils.recordActivityTransition(-1);
        }
        activityDay.setUserEditDay();
        activityDay.setDebugInfo(activityDay.toString());
        DatabaseUtils.update(activityDay);
    }
}
