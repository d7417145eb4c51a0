/*
 * Stores one battery reading: charge level, charger type code, whether it is charging, and the
 * time of the data, each mapped to a snake_case JSON name for Gson. The fields are plain values
 * with getters and setters and no checks, so any int is accepted for level and charger type.
 */
package com.elvonix.bip_app.model.depricated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.BiPAppBaseModel;

public class MPowerSupply extends BiPAppBaseModel {

    public static final String NAME = "PowerSupply";
    public static final String TAG = MPowerSupply.class.getSimpleName();

    @Expose
    @SerializedName("battery_level")
    private int batteryLevel;

    @Expose
    @SerializedName("charger_type")
    private int chargerType;

    @Expose
    @SerializedName("is_charging")
    private boolean charging;

    /**
     * Time of the reading, under the same data_ts name used by the activity and location samples.
     */
    @Expose
    @SerializedName("data_ts")
    private long dataTs;

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getChargerType() {
        return chargerType;
    }

    public long getDataTs() {
        return dataTs;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setChargerType(int chargerType) {
        this.chargerType = chargerType;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setDataTs(long dataTs) {
        this.dataTs = dataTs;
    }
}
