/*
 * Records one geofence transition: a transition type, a timestamp and the MLocationLabel place it
 * refers to, with Gson exposing each field and the id serialized as "local_id". Besides the plain
 * constructors, one constructor takes a Play services Geofence. It reads the geofence's request id
 * as a decimal number and looks up the location label with that id in the database.
 */
package com.elvonix.bip_app.model;

import android.util.Log;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * MTestGeofenceTransition: TestGeofenceTransition
 */

public class MTestGeofenceTransition extends BaseModel {

    public static final String TAG = "MTestGeofenceTransition";
    public static final String NAME = "TestGeofenceTransition";

    @Expose
    @SerializedName("local_id")
    long id;

    @Expose
    @SerializedName("transition_type")
    int transitionType;

    /**
     * Without SerializedName, Gson uses the field names timestamp and place as keys.
     */
    @Expose
    Long timestamp;

    @Expose
    MLocationLabel place;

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

    public void setPlace(MLocationLabel place) {
        this.place = place;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransitionType(int transitionType) {
        this.transitionType = transitionType;
    }

    public MTestGeofenceTransition() {
    }

    public MTestGeofenceTransition(final Long timestamp, final int transitionType, final MLocationLabel place) {
        this.timestamp = timestamp;
        this.transitionType = transitionType;
        this.place = place;
    }

    public MTestGeofenceTransition(final com.google.android.gms.location.Geofence geofence, int transitionType, final long timestamp)
            throws IllegalArgumentException {
        this.timestamp = timestamp;
        this.transitionType = transitionType;

        // A missing request id is rejected before parsing. A non-numeric one makes Long.parseLong
        // throw NumberFormatException, which is itself an IllegalArgumentException.
        if (geofence.getRequestId() == null) {
            Log.e(TAG, "geofence.getRequestId() == null");
            throw new IllegalArgumentException("geofence.getRequestId() == null");
        }

        long id = Long.parseLong(geofence.getRequestId(), 10);

        // For example, request id "42" selects labels with id 42, sorted by id descending, and
        // querySingle keeps the first row.
        Where select = SQLite.select().from(MLocationLabel.class)
                .where(new SQLOperator[]{LocationLabelAdapter.idColumn.is(Long.valueOf(id))});
        select.orderBy(LocationLabelAdapter.idColumn, false);
        MLocationLabel locationLabel = (MLocationLabel) select.querySingle();

        // When no label matches, place stays null while timestamp and transitionType are already
        // set, so the object is still constructed.
        if (locationLabel == null) {
            Log.e(TAG, "LocationLabel == null");
            return;
        }

        this.place = locationLabel;
    }
}
