/*
 * Records one clustering run, with the time range it covered and when it ran, and can be sent as a
 * Parcelable together with its id and transmitted flag.
 */
package com.elvonix.bip_app.model.depricated;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.BiPAppBaseModel;

import java.util.concurrent.TimeUnit;

/**
 * This Object holds the time range and the timestamp of one clustering run
 */

public class MLocationClusterRun extends BiPAppBaseModel implements Parcelable {

    public static final String NAME = "LocationClusterRun";
    public static final String TAG = MLocationClusterRun.class.getSimpleName();

    private static final double DISTANCE_EPS = 0.0011;
    private static final long MIN_WEIGHT = TimeUnit.HOURS.toMillis(4);

    @Expose
    @SerializedName("from_date")
    public long fromDate;

    @Expose
    @SerializedName("to_date")
    public long toDate;

    @Expose
    @SerializedName("clustering_ts")
    public long clusteringTs;

    public MLocationClusterRun() {
    }


    public long getClusteringTs() {
        return clusteringTs;
    }

    public long getFromDate() {
        return fromDate;
    }

    @Override
    public long getId() {
        return id;
    }

    public long getToDate() {
        return toDate;
    }

    public void setClusteringTs(long clusteringTs) {
        this.clusteringTs = clusteringTs;
    }

    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fromDate);
        dest.writeLong(toDate);
        dest.writeLong(clusteringTs);
        dest.writeLong(id);
        dest.writeByte((byte) (transmitted ? 1 : 0));     //if transmitted == true, byte == 1
    }

    protected MLocationClusterRun(Parcel in) {
        fromDate = in.readLong();
        toDate = in.readLong();
        clusteringTs = in.readLong();
        id = in.readLong();
        // Any nonzero byte reads back as true, which matches the 1 written for transmitted.
        transmitted = in.readByte() != 0;
    }

    /**
     * Android rebuilds objects from a Parcel through this public static CREATOR, supplied by
     * LocationClusterRunCreator.
     */
    public static final Parcelable.Creator<MLocationClusterRun> CREATOR = new LocationClusterRunCreator();
}
