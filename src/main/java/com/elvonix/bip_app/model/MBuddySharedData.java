/*
 * Records which kinds of data a patient shares with a buddy: mood, location, sleep, activity, app
 * statistics and detected warning signs. Each kind is stored as SHARED (1), NOT_SHARED (0) or null
 * when unset. The is...Set checks turn a flag into a boolean, and setAll and setDefault set all
 * six flags at once. The object travels as JSON through Gson or nested inside another parcel, as
 * MBuddyPairing does.
 */
package com.elvonix.bip_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MBuddySharedData extends BiPAppBaseModel implements Parcelable {

    public static final String NAME = "BuddySharedData";
    public static final String TAG = MBuddySharedData.class.getSimpleName();

    @Expose
    @SerializedName("mood")
    private Integer mood;

    @Expose
    @SerializedName("location")
    private Integer location;

    @Expose
    @SerializedName("sleep")
    private Integer sleep;

    @Expose
    @SerializedName("activity")
    private Integer activity;

    @Expose
    @SerializedName("appstats")
    private Integer appstats;

    @Expose
    @SerializedName("detected_warning_signs")
    private Integer detectedWarningSigns;

    /**
     * These are the flag values kept in each field. The Integer setters accept other numbers too,
     * and a value other than 1 reads as not shared in the is...Set checks.
     */
    public static final Integer SHARED = 1, NOT_SHARED = 0;

    /*
     *********************************************************************************************
     * Constructor
     *********************************************************************************************
     */
    public MBuddySharedData(){ /*default constructor*/}

    /*
     *********************************************************************************************
     * Private Methods
     *********************************************************************************************
     */
    private Integer bool2Int(boolean b){
        // Maps true to SHARED and false to NOT_SHARED, so a flag set through this helper is never
        // null.
        return b ? SHARED : NOT_SHARED;
    }

    /*
     *********************************************************************************************
     * Public Methods
     *********************************************************************************************
     */

    public Integer getActivity() {
        return activity;
    }

    public Integer getAppstats() {
        return appstats;
    }

    public Integer getDetectedWarningSigns() {
        return detectedWarningSigns;
    }

    public Integer getLocation() {
        return location;
    }

    public Integer getMood() {
        return mood;
    }

    public Integer getSleep() {
        return sleep;
    }

    public boolean isActivitySet(){
        // A null flag, as the default constructor leaves it, counts as not shared.
        return activity != null && activity == SHARED;
    }

    public boolean isAppStatsSet(){
        return appstats != null && appstats == SHARED;
    }

    public boolean isDetWarningSignsSet(){
        return detectedWarningSigns != null && detectedWarningSigns == SHARED;
    }

    public boolean isLocationSet(){
        return location != null && location == SHARED;
    }

    public boolean isMoodSet(){
        return mood != null & mood == SHARED;
    }

    public boolean isSleepSet(){
        return sleep != null && sleep == SHARED;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    /**
     * Overwrites all six flags from booleans. Unlike the single Integer setters, it cannot leave a
     * flag unset.
     */
    public void setAll(
        boolean mood,
        boolean location,
        boolean sleep,
        boolean activity,
        boolean appstats,
        boolean detectedWarningSigns
    ){
        this.mood = bool2Int(mood);
        this.location = bool2Int(location);
        this.sleep = bool2Int(sleep);
        this.activity = bool2Int(activity);
        this.appstats = bool2Int(appstats);
        this.detectedWarningSigns = bool2Int(detectedWarningSigns);
    }

    public void setAppstats(Integer appstats) {
        this.appstats = appstats;
    }

    /**
     * Shares every kind of data; MBuddyPairing.getTestInstance uses this for its sample.
     */
    public void setDefault() {
        this.mood = SHARED;
        this.location = SHARED;
        this.sleep = SHARED;
        this.activity = SHARED;
        this.appstats = SHARED;
        this.detectedWarningSigns = SHARED;
    }

    public void setDetectedWarningSigns(Integer detectedWarningSigns) {
        this.detectedWarningSigns = detectedWarningSigns;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public void setMood(Integer mood) {
        this.mood = mood;
    }

    public void setSleep(Integer sleep) {
        this.sleep = sleep;
    }

    @Override
    public String toString() {
        return "MBuddySharedData{" +
            "mood=" + mood +
            ", location=" + location +
            ", sleep=" + sleep +
            ", activity=" + activity +
            ", appstats=" + appstats +
            ", warning_signs=" + detectedWarningSigns +
            '}';
    }

    /**
     * The public static CREATOR field Android needs to rebuild this Parcelable.
     */
    public static final Parcelable.Creator<MBuddySharedData> CREATOR = new SharedDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same field order as MBuddySharedData(Parcel) reads back. writeValue keeps null flags
        // null across the parcel.
        dest.writeValue(this.mood);
        dest.writeValue(this.location);
        dest.writeValue(this.sleep);
        dest.writeValue(this.activity);
        dest.writeValue(this.appstats);
        dest.writeValue(this.detectedWarningSigns);
    }

    protected MBuddySharedData(Parcel in) {
        // Must stay in step with writeToParcel, since a parcel holds values by position, not by
        // name.
        this.mood = (Integer) in.readValue(Integer.class.getClassLoader());
        this.location = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sleep = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.appstats = (Integer) in.readValue(Integer.class.getClassLoader());
        this.detectedWarningSigns = (Integer) in.readValue(Integer.class.getClassLoader());
    }

}
