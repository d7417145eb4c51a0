/*
 * Records one geofence crossing: the labelled place, the time in milliseconds, and the transition
 * type, plus a processed flag and a debug string. An instance is built directly from values,
 * copied from another with from, or built from a Play Services Geofence. In that last case the
 * geofence request id is parsed as a decimal label id and looked up in the location label table.
 * setDebugInfo() stores the current toString output, which combines time, address and transition
 * name.
 */
package com.elvonix.bip_app.model;

import android.util.Log;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;

public class MGeofenceTransition extends BiPAppBaseModel {

    public static final String TAG = MGeofenceTransition.class.getSimpleName();
    public static final String NAME = "GeofenceTransition";

    @Expose
    @SerializedName("local_id")
    long id;

    @Expose
    @SerializedName("place")
    MLocationLabel place;

    @Expose
    Long timestamp; //In milliseconds

    @Expose
    @SerializedName("transition_type")
    int transitionType;

    /**
     * Nullable; isProcessed treats null the same as false.
     */
    public Boolean processed;

    // This is just for debugging purposes
    @Expose
    @SerializedName("debug_info")
    protected String debugInfo;

    public MGeofenceTransition() {}

    /**
     * Copies every field except id, so this object keeps its own id; it returns this so calls can
     * be chained.
     */
    public MGeofenceTransition from(MGeofenceTransition origin){
        place = origin.getPlace();
        timestamp = origin.getTimestamp();
        debugInfo = origin.getDebugInfo();
        processed = origin.isProcessed();
        transmitted = origin.isTransmitted();
        transitionType = origin.getTransitionType();
        return this;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public long getId() {
        return id;
    }

    public MLocationLabel getPlace() {
        return place;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public int getTransitionType() {
        return transitionType;
    }

    /**
     * 1 and 2 match Play Services' enter and exit constants; any other value, such as 4 for dwell,
     * gives "UNKNOWN".
     */
    public String getTransitionTypeString() {
        switch ( transitionType ) {
            case 1 : return "ENTER";
            case 2 : return "EXIT";
            default:
                return "UNKNOWN";
        }
    }

    public boolean isProcessed() {return processed != null && processed;}

    public void setDebugInfo(String dbgInfo) {
        this.debugInfo = dbgInfo;
    }


    public void setPlace(MLocationLabel place) {this.place = place;}

    public void setProcessed(boolean processed) {this.processed = processed;}

    public void setTimestamp(Long timestamp) {this.timestamp = timestamp;}

    public void setTransitionType(int transitionType) {
        this.transitionType = transitionType;
    }

    @Override
    public String toString() {
        MLocationLabel label = getPlace();
        // A missing label or a label with no address becomes an empty string, so the line still
        // has three parts.
        String address = (label != null && label.getAddress() != null) ? label.getAddress() : "";
        String time = DateUtils.formatMillis(timestamp, "dd.MM, HH:mm:ss");
        return time + " | " + address + " | " + getTransitionTypeString();
    }

    /**
     * Only a null request id is rejected explicitly. A non-numeric id makes Long.parseLong throw
     * NumberFormatException, which is also an IllegalArgumentException; for example "12" looks up
     * the label with id 12.
     */
    public MGeofenceTransition(com.google.android.gms.location.Geofence geofence,
                               int transition, long timestamp)
        throws IllegalArgumentException {

        this.timestamp = timestamp;

        this.transitionType = transition;

        if ( geofence.getRequestId() == null ) {
            Log.e(TAG, "geofence.getRequestId() == null");
            throw new IllegalArgumentException("geofence.getRequestId() == null");
        }
        long gid = Long.parseLong(geofence.getRequestId(), 10);

        // Selects labels with this id ordered by id descending (false) and takes the first row. If
        // none is found the constructor logs and returns normally, leaving place null.
        final Where what = SQLite.select().from(MLocationLabel.class)
            .where(LocationLabelAdapter.idColumn.is(gid));
        what.orderBy(LocationLabelAdapter.idColumn, false);
        MLocationLabel label = (MLocationLabel) what.querySingle();

        if ( label != null ) {
            this.place = label;
        }
        else {
            Log.e(TAG, "LocationLabel == null");
            return;
        }
    }

    public MGeofenceTransition(Long timestamp, int transition, MLocationLabel location) {
        this.timestamp = timestamp;
        this.transitionType = transition;
        this.place = location;
    }

    /**
     * Captures toString once; later changes to place, time or type do not update debugInfo until
     * this is called again.
     */
    public void setDebugInfo() {
        setDebugInfo(toString());
    }
}
