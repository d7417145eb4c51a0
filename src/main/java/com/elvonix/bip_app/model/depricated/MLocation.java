/*
 * A location fix with a data timestamp and a processed flag, able to measure the time gap to
 * another fix and to print itself with or without a resolved address. The constructor taking a
 * Location copies its values through the parent and marks the fix as not yet processed.
 */
package com.elvonix.bip_app.model.depricated;

import android.content.Context;
import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.GeoUtil;

import java.util.concurrent.TimeUnit;

public class MLocation extends MLocationBase {
    public static final String NAME = "Location";
    public static final String TAG = MLocation.class.getSimpleName();

    @Expose
    @SerializedName("data_ts")
    private long dataTs;

    private boolean processed;

    public MLocation() {
        super();
    }

    /**
     * Positive when this fix is newer than loc; the minute and second variants truncate toward
     * zero, so a 90 s gap gives 1 min and -90 s gives -1 min.
     */
    private long getTimeDelta(MLocation loc) {
        return getDataTs() - loc.getDataTs();
    }

    public long getDataTs() {
        return dataTs;
    }

    public long getTimeDeltaInMin(MLocation loc) {
        return TimeUnit.MILLISECONDS.toMinutes(getTimeDelta(loc));
    }

    public long getTimeDeltaInSec(MLocation loc) {
        return TimeUnit.MILLISECONDS.toSeconds(getTimeDelta(loc));
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setDataTs(long dataTs) {
        this.dataTs = dataTs;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    @Override
    public String toString() {
        String s = "";
        s += DateUtils.formatDayTime(getDataTs());
        return s;
    }

    public String toString(Context context) {
        // The address lookup needs a Context, which is why this variant is separate from
        // toString().
        String loc = GeoUtil.getAddressFromLocation(context, getLatitude(), getLongitude());
        String s = "";
        s += DateUtils.formatDayTime(getDataTs()) + " | ";
        s += loc;
        return s;
    }

    public MLocation(long dataTs, Location loc) {
        super(loc);
        setDataTs(dataTs);
        setProcessed(false);
    }

}
