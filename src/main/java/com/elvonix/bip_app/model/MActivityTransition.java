/*
 * Records one activity transition: a timestamp, a transition type, and an activity type held in
 * the inherited field. MActivityTimeSpan builds a span from two transitions and rejects a pair
 * whose transition types differ. The processed flag is stored boxed and read through isProcessed.
 */
package com.elvonix.bip_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;

public class MActivityTransition extends MActivityBase {
    public final static String NAME = "ActivityTransition";
    public final static String TAG = "MActivityTransition";

    @Expose
    @SerializedName("local_id")
    long id;

    @Expose
    @SerializedName("timestamp")
    Long timestamp;

    @Expose
    @SerializedName("transition_type")
    private int transitionType;

    /**
     * This is boxed and null on a new object. isProcessed() reads null as false.
     */
    public Boolean processed;

    public MActivityTransition() {
    }

    /**
     * The activity type goes into the inherited field. None of the constructors set id or
     * processed, so processed stays null until it is set.
     */
    public MActivityTransition(Long timestamp, int transitionType, int activityType) {
        this.timestamp = timestamp;
        this.transitionType = transitionType;
        this.activityType = activityType;
    }

    /**
     * Creates a MActivityTransition from a detected transition event and its timestamp.
     */
    public MActivityTransition(com.google.android.gms.location.ActivityTransitionEvent activityTransitionEvent, long timestamp) throws IllegalArgumentException {
        this.timestamp = timestamp;
        this.transitionType = activityTransitionEvent.getTransitionType();
        this.activityType = activityTransitionEvent.getActivityType();
    }

    /**
     * Copies every field except id onto this object and returns this for chaining, so the target
     * keeps its own key. A null processed flag on the source becomes false here because it is read
     * through isProcessed.
     */
    public MActivityTransition from(MActivityTransition activityTransition) {
        this.timestamp = activityTransition.getTimestamp();
        this.transitionType = activityTransition.getTransitionType();
        this.processed = activityTransition.isProcessed();
        this.transmitted = activityTransition.isTransmitted();
        this.debugInfo = activityTransition.getDebugInfo();
        this.activityType = activityTransition.getActivityType();
        return this;
    }

    @Override
    public long getId() {
        return this.id;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public String getTransitionTypeString() {
        String r = "UNKNOWN";
        // Code 0 maps to ENTER and 1 to EXIT; any other value keeps the UNKNOWN default.
        switch (transitionType) {
            case 0:
                r = "ENTER";
                break;
            case 1:
                r = "EXIT";
                break;
        }
        return r;
    }

    public boolean isProcessed() {
        return processed != null && processed;
    }

    public void setDebugInfo() {
        this.debugInfo = this.toString();
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransitionType(int transitionType) {
        this.transitionType = transitionType;
    }

    @Override
    public String toString() {
        String r = "";
        // Prints the timestamp as day.month, hours:minutes:seconds, then the transition and
        // activity names, separated by pipes.
        r += DateUtils.formatMillis(timestamp, "dd.MM, HH:mm:ss") + " | ";
        r += getTransitionTypeString() + " | ";
        r += getActivityString();
        return r;
    }
}
