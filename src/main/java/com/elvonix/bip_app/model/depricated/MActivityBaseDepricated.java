/*
 * Stores an activity classification as an int type code with a confidence and debug text, and maps
 * the code to a text label and to one boolean test per type. The constants are the known codes;
 * getActivityString and each isX method compare the stored code against them, so adding a code
 * means extending both the switch and the tests.
 */
package com.elvonix.bip_app.model.depricated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.BiPAppBaseModel;
import com.elvonix.bip_app.model.MActivityBase;

public class MActivityBaseDepricated extends BiPAppBaseModel {
    public static final String TAG = MActivityBase.class.getSimpleName();

    public static final int ACTIVITY_VEHICLE = 0;
    public static final int ACTIVITY_BICYCLE = 1;
    public static final int ACTIVITY_FOOT = 2;
    public static final int ACTIVITY_STILL = 3;
    public static final int ACTIVITY_UNKNOWN = 4;
    public static final int ACTIVITY_TILTING = 5;
    /**
     * Code 6 has no constant, so a stored 6 falls through to "NONE" in getActivityString and every
     * isX test returns false.
     */
    public static final int ACTIVITY_WALKING = 7;
    public static final int ACTIVITY_RUNNING = 8;

    /**
     * Defaults to 0, which equals ACTIVITY_VEHICLE, so a freshly built object reads as in_vehicle
     * until setActivityType is called.
     */
    @Expose
    @SerializedName("activity_type")
    private int activityType;

    @Expose
    @SerializedName("confidence")
    private float confidence;

    @Expose
    @SerializedName("debug_info")
    private String debugInfo;

    /**
     * Switches on the stored code; any value without a case, such as 6 or -1, returns "NONE".
     */
    public String getActivityString() {
        switch (activityType) {
            case ACTIVITY_BICYCLE:
                return "cycling";
            case ACTIVITY_FOOT:
                return "on_foot";
            case ACTIVITY_RUNNING:
                return "running";
            case ACTIVITY_STILL:
                return "still";
            case ACTIVITY_TILTING:
                return "tilting";
            case ACTIVITY_UNKNOWN:
                return "unknown";
            case ACTIVITY_VEHICLE:
                return "in_vehicle";
            case ACTIVITY_WALKING:
                return "walking";
        }
        return "NONE";
    }

    public int getActivityType() {
        return activityType;
    }

    public float getConfidence() {
        return confidence;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    /**
     * Each isX test reads through getActivityType rather than the field, so a subclass overriding
     * that getter changes all of them.
     */
    public boolean isCycling() {
        return ACTIVITY_BICYCLE == getActivityType();
    }

    public boolean isInVehicle() {
        return ACTIVITY_VEHICLE == getActivityType();
    }

    public boolean isOnFoot() {
        return ACTIVITY_FOOT == getActivityType();
    }

    public boolean isRunning() {
        return ACTIVITY_RUNNING == getActivityType();
    }

    public boolean isStill() {
        return ACTIVITY_STILL == getActivityType();
    }

    public boolean isTilting() {
        return ACTIVITY_TILTING == getActivityType();
    }

    public boolean isUnknown() {
        return ACTIVITY_UNKNOWN == getActivityType();
    }

    public boolean isWalking() {
        return ACTIVITY_WALKING == getActivityType();
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }
}
