/*
 * Holds one activity sample with the time of its data and a processed flag, on top of the type,
 * confidence and debug text it inherits; toString joins the formatted time with the type label.
 */
package com.elvonix.bip_app.model.depricated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;

public class MActivity extends MActivityBaseDepricated {
    public static final String NAME = "Activity";
    public static final String TAG = MActivity.class.getSimpleName();

    @Expose
    @SerializedName("data_ts")
    private long dataTs;

    private boolean processed;

    public long getDataTs() {
        return dataTs;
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
        return DateUtils.formatDayTime(getDataTs()) + " - " + getActivityString();
    }
}
