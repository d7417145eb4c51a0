/*
 * A location held over a start and end time in milliseconds, linked to a cluster center and a day
 * record. It serves as a TimeSpan through its two times and as a GeoPoint by passing the inherited
 * latitude and longitude to getLat and getLong.
 */
package com.elvonix.bip_app.model.depricated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.GeoPoint;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.TimeSpan;

public class MLocationTimeSpanDepricated extends MLocationBase implements TimeSpan, GeoPoint {

    public static final String NAME = "LocationTimeSpan";
    public static final String TAG = MLocationTimeSpanDepricated.class.getSimpleName();

    /**
     * Primitive longs default to 0, so getDuration returns 0 until the times are set, and a
     * negative value when the end is earlier than the start.
     */
    @Expose
    @SerializedName(value = "start_time")
    private long startTime;

    @Expose
    @SerializedName(value = "end_time")
    private long endTime;

    @Expose
    @SerializedName(value = "cluster_center")
    MLocationClusterCenter clusterCenter;

    @SerializedName("location_day")
    MLocationDay locationDay;

    public MLocationClusterCenter getClusterCenter() {
        return clusterCenter;
    }

    public MLocationDay getDay() {
        return locationDay;
    }

    @Override
    public long getDuration() {
        return endTime - startTime;
    }

    @Override
    public long getEnd() {
        return endTime;
    }

    @Override
    public double getLat() {
        return getLatitude();
    }

    @Override
    public double getLong() {
        return getLongitude();
    }

    @Override
    public long getStart() {
        return startTime;
    }

    public void setClusterCenter(MLocationClusterCenter clusterCenter) {
        this.clusterCenter = clusterCenter;
    }

    public void setDay(MLocationDay locationDay) {
        this.locationDay = locationDay;
    }

    public void setEnd(long endTime) {
        this.endTime = endTime;
    }

    public void setStart(long startTime) {
        this.startTime = startTime;
    }

}
