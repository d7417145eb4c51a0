/*
 * Keeps a single status row pointing to the user's current activity, location and cluster center,
 * reached through getObject. getObject reads the first stored row and, when the table is empty,
 * creates a blank one and saves it through DatabaseUtils.save, so its links start as null.
 */
package com.elvonix.bip_app.model.depricated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.DatabaseUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Class to hold the current user status
 */
public class MCurrentUserStatus extends BaseModel {

    public static final String NAME = "CurrentUserStatus";
    public static final String TAG = MCurrentUserStatus.class.getSimpleName();

    long id;

    @Expose
    @SerializedName("activity_id")
    MActivity activity;
    @Expose
    @SerializedName("cluster_center_id")
    MLocationClusterCenter clusterCenter;
    @Expose
    @SerializedName("location_id")
    MLocation location;

    private boolean mFamilyFriendsLocation;

    /**
     * @return the only object of this model in the database or creates and saves a new one if it didn`t exist
     */
    public static synchronized MCurrentUserStatus getObject() {
        MCurrentUserStatus status;
        status = SQLite.select().from(MCurrentUserStatus.class).querySingle();
        if (status == null) {
            status = new MCurrentUserStatus();
            DatabaseUtils.save(status);
        }
        return status;
    }

    //### setters ###
    private void setActivity(MActivity activity) {
        this.activity = activity;
    }
    private void setClusterCenter(MLocationClusterCenter clusterCenter) {
        this.clusterCenter = clusterCenter;
    }
    private void setLocation(MLocation location) {
        this.location = location;
    }
    //### setters ###


    //### getters ###
    public MActivity getActivity() {
        return activity;
    }
    public MLocationClusterCenter getClusterCenter() {
        return clusterCenter;
    }
    public MLocation getLocation() {
        return location;
    }
    //### getters ###

}
