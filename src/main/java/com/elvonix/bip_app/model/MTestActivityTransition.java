/*
 * Records one activity-transition event from Google Play services activity recognition: its time,
 * transition type and activity type. DBFlow persists it and Gson reads its exposed fields. Two
 * helpers turn the stored type codes into readable labels.
 */
package com.elvonix.bip_app.model;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class MTestActivityTransition extends BaseModel {

    public static final String NAME = "TestActivityTransition";
    public static final String TAG = "MTestActivityTransition";

    @Expose
    @SerializedName("local_id")
    long id;
    @Expose
    Long timestamp;
    @Expose
    @SerializedName("transition_type")
    int transitionType;
    @Expose
    @SerializedName("activity_type")
    Integer activityType;

    public MTestActivityTransition() {

    }

    /**
     * Unboxes activityType for the switch, so it must be set first or a NullPointerException
     * follows. Codes outside the listed DetectedActivity constants read as Unknown, the same label
     * as UNKNOWN itself.
     */
    public String getActivityString() {
        switch (activityType) {
            case DetectedActivity.IN_VEHICLE:
                return "In Vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "Bicycle";
            case DetectedActivity.ON_FOOT:
                return "On Foot";
            case DetectedActivity.STILL:
                return "Still";
            case DetectedActivity.UNKNOWN:
                return "Unknown";
            case DetectedActivity.TILTING:
                return "Tilting";
            case DetectedActivity.WALKING:
                return "Walking";
            case DetectedActivity.RUNNING:
                return "Running";
            default:
                return "Unknown";
        }
    }

    public Integer getActivityType() {
        return activityType;
    }

    public long getId() {
        return id;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public int getTransitionType() {
        return transitionType;
    }

    /**
     * Only enter and exit are named; any other code gives UNKNOWN.
     */
    public String getTransitionTypeString() {
        switch (transitionType){
            case ActivityTransition.ACTIVITY_TRANSITION_ENTER:
                return "ENTER";
            case ActivityTransition.ACTIVITY_TRANSITION_EXIT:
                return "EXIT";
            default:
                return "UNKNOWN";
        }
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransitionType(int transitionType) {
        this.transitionType = transitionType;
    }

    /**
     * The int activityType is autoboxed, so objects built here never have a null activity type.
     */
    public MTestActivityTransition(Long timestamp, int transitionType, int activityType) {
        this.timestamp = timestamp;
        this.transitionType = transitionType;
        this.activityType = activityType;
    }

    /**
     * The time comes from the caller rather than the event, so its unit is whatever the caller
     * passes; both type codes are copied from the event unchanged.
     */
    public MTestActivityTransition(ActivityTransitionEvent event, long time) throws IllegalArgumentException{
        timestamp = time;
        transitionType = event.getTransitionType();
        activityType = event.getActivityType();
    }
}
