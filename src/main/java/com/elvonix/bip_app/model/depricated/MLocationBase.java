/*
 * A shared coordinate record with accuracy, altitude, speed and debug text, filled either field by
 * field or from an Android Location. Equality compares the five numeric values with ==, so id and
 * debug text play no part, and a NaN in any field makes an object unequal even to itself.
 */
package com.elvonix.bip_app.model.depricated;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.model.BiPAppBaseModel;

public class MLocationBase extends BiPAppBaseModel {

    public static final String TAG = MLocationBase.class.getSimpleName();

    @Expose
    @SerializedName("accuracy")
    public float accuracy;

    @Expose
    @SerializedName("altitude")
    public double altitude;

    @Expose
    @SerializedName("debug_info")
    public String debugInfo;

    //Degrees north of the Equator -90->+90
    @Expose
    @SerializedName("latitude")
    public double latitude;

    //Degrees east of the Greenwich meridian -180->+180
    @Expose
    @SerializedName("longitude")
    public double longitude;

    @Expose
    @SerializedName("speed")
    public float speed;

    public MLocationBase() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (!MLocationBase.class.isAssignableFrom(o.getClass())) {
            return false;
        }
        MLocationBase loc = (MLocationBase) o;
        return ((latitude == loc.latitude)
                && (longitude == loc.longitude)
                && (accuracy == loc.accuracy)
                && (altitude == loc.altitude)
                && (speed == loc.speed));
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public MLocationBase(Location loc) {
        // Rejects null up front instead of failing on the first getter call.
        if (loc == null) {
            throw new IllegalArgumentException("location == null");
        }
        // Only the five numeric values are copied; debugInfo stays null.
        setLongitude(loc.getLongitude());
        setLatitude(loc.getLatitude());
        setAltitude(loc.getAltitude());
        setAccuracy(loc.getAccuracy());
        setSpeed(loc.getSpeed());
    }
}
