/*
 * Keeps one stored status with the user's current physical activity and current geofenced place,
 * each held as the transition that began it. getObject loads that row, or creates and saves it.
 * updateCurrentActivity and updateCurrentLocation apply incoming transitions and ignore any that
 * is older than the current one or than the latest exit this process has seen. The getters work
 * out, from the stored start timestamps and the current time, how long the user has been in the
 * activity or at the place, and what kind of place it is.
 */
package com.elvonix.bip_app.model;

import android.util.Log;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.google.android.gms.location.Geofence;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MCurrentUserStatusV2 extends BaseModel {

    public static final String TAG = MCurrentUserStatusV2.class.getSimpleName();
    public static final String NAME = "CurrentUserStatusV2";

    long id;

    @Expose
    @SerializedName("activity_id")
    MActivityTransition activity;

    @Expose
    @SerializedName("location_id")
    MGeofenceTransition location;

    // Timestamps of the latest applied exits, per activity type and for any location; kept for
    // the process lifetime, not stored.
    private static final Map<Integer, Long> lastActivityExitTimestamps = new HashMap<>();
    /**
     * Starts at 0, so before the first location exit any transition with a non-negative timestamp
     * passes the check. One value covers every place, so an exit from one place also holds back
     * older enters for other places.
     */
    private static long lastLocationExitTimestamp;

    /**
     * Synchronized so that two getObject callers cannot both find no row and each save a new one.
     * The update methods change and save the returned object.
     */
    public static synchronized MCurrentUserStatusV2 getObject() {
        MCurrentUserStatusV2 status;
        status = SQLite.select().from(MCurrentUserStatusV2.class).querySingle();
        if (status == null) {
            status = new MCurrentUserStatusV2();
            DatabaseUtils.save(status);
        }
        return status;
    }

    private void setActivity(MActivityTransition activity_) {
        this.activity = activity_;
    }

    private void setLocation(MGeofenceTransition location_) {
        this.location = location_;
    }

    public MActivityTransition getActivity() {
        return this.activity;
    }

    public long getActivityDuration() {
        // Milliseconds from the activity's starting transition to now; 0 when no activity is
        // current.
        if (activity == null) {
            return 0;
        }
        long startTime = activity.getTimestamp();
        long endTime = DateUtils.currentMillis();
        return endTime - startTime;
    }

    public int getCurrentActivity(){
        // -1 stands for no current activity.
        return activity == null ? -1 : activity.getActivityType();
    }


    public MGeofenceTransition getLocation(){
        return this.location;
    }

    public Map<Date, Long> getLocationDurationMap(){

        Map<Date, Long> resMap = new HashMap<>();

        // Returns an empty map, not null, when no place is current.
        if(location == null){
            return resMap;
        }

        long startTime = location.getTimestamp();
        long endTime = DateUtils.currentMillis();

        // The span runs from the entering transition to now, and day records are looked up for
        // each calendar day it touches.
        MLocationTimeSpan locationTimeSpan = getLocationTimeSpan();
        for(MLocationDay day : locationTimeSpan.getDaysOfTimeSpan()){

            long midnight_start = day.getDate().getTime();
            // Each day is taken as exactly 86400000 ms, 24 hours, after its midnight. Example:
            // entered yesterday at 22:00 with the clock at 01:00 gives yesterday 2 hours through
            // the third branch and today 1 hour through the second.
            long midnight_end = midnight_start + 86400000L;

            long durationOnDay = 0;
            if(startTime >= midnight_start && endTime <= midnight_end){

                // span lies within the given date
                durationOnDay = endTime - startTime;

            }else if(startTime <= midnight_start && endTime <= midnight_end){

                // span started before the given date
                durationOnDay = endTime - midnight_start;

            }else if(startTime >= midnight_start && endTime >= midnight_end){

                // span ends after the given date
                durationOnDay = midnight_end - startTime;

            }else if(startTime <= midnight_start && endTime >= midnight_end){

                // span covers the whole given date
                durationOnDay = midnight_end - midnight_start;

            }

            resMap.put(day.getDate(), durationOnDay);
        }

        return resMap;
    }

    public MLocationTimeSpan getLocationTimeSpan(){
        if(location == null){
            return null;
        }

        // Built fresh on every call and not saved here, so its end moves forward with each call.
        MLocationTimeSpan locationTimeSpan = new MLocationTimeSpan();
        locationTimeSpan.setStart(location.getTimestamp());
        locationTimeSpan.setEnd(DateUtils.currentMillis());
        locationTimeSpan.setPlace(this.location.getPlace());
        return locationTimeSpan;
    }

    public long getTodaysLocationDuration(){
        if(location == null){
            return 0;
        }

        // Counts only from today's midnight. Example: entered yesterday at 20:00 with the clock at
        // 09:00 gives 9 hours, while getTotalLocationDuration gives 13.
        Date midnight = DateUtils.midnightToday();
        long startTime = location.getTimestamp();
        long endTime = DateUtils.currentMillis();

        if(startTime >= midnight.getTime()){
            // today's midnight is before location timestamp -> show duration of time at this location
            return endTime - startTime;
        }else if(startTime < midnight.getTime()){
            // today's midnight is after location timestamp -> show duration of time today at this location
            return endTime - midnight.getTime();
        }else{
            Log.e(TAG, "getTodaysLocationDuration did not match any case!");
            return 0;
        }
    }

    public long getTotalLocationDuration(){
        if(location == null){
            return 0;
        }

        long startTime = location.getTimestamp();
        long endTime = DateUtils.currentMillis();
        return endTime - startTime;
    }

    public boolean isDateInActivityRange(DayBaseModel day){
        // Both bounds are inclusive, so a timestamp exactly at the next midnight counts for that
        // day and the next. Only the start timestamp is checked, not how long the activity lasted.
        return getActivity() != null &&
                // activity timestamp is not after the end of the given date
                (day.getDate().getTime() + TimeUnit.DAYS.toMillis(1)) >= getActivity().getTimestamp() &&
                // activity timestamp is not before the start of the given date
                day.getDate().getTime() <= getActivity().getTimestamp();
    }

    public boolean isDateInLocationRange(DayBaseModel day){
        // Uses the same inclusive one-day window as isDateInActivityRange, applied to the place's
        // entering timestamp.
        return getLocation() != null &&
                // location timestamp is not after the end of the given date
                (day.getDate().getTime() + TimeUnit.DAYS.toMillis(1)) >= getLocation().getTimestamp() &&
                // location timestamp is not before the start of the given date
                day.getDate().getTime() <= getLocation().getTimestamp();
    }

    public boolean isFamilyFriendsLocation(){
        // The place checks return false when there is no current place or the transition has no
        // place. Place types 4, 2, 3 and 1 back the family-and-friends, home, sport and work
        // checks, while isSleepingLocation asks the place itself.
        if(location == null){
            return false;
        }
        if(location.getPlace() == null){
            return false;
        }
        return location.getPlace().getType() == 4;
    }

    public boolean isHomeLocation(){
        if(location == null){
            return false;
        }
        if(location.getPlace() == null){
            return false;
        }
        return location.getPlace().getType() == 2;
    }

    public boolean isSleepingLocation(){
        if(location == null){
            return false;
        }
        if(location.getPlace() == null){
            return false;
        }
        return location.getPlace().isSleepingLocation();
    }

    public boolean isSportLocation(){
        if(location == null){
            return false;
        }
        if(location.getPlace() == null){
            return false;
        }
        return location.getPlace().getType() == 3;
    }

    public boolean isWorkLocation(){
        if(location == null){
            return false;
        }
        if(location.getPlace() == null){
            return false;
        }
        return location.getPlace().getType() == 1;
    }

    /**
     * newActivity must be non-null. Transitions older than the current one or than the last exit
     * of their type are dropped so late deliveries cannot overwrite newer state. Types other than
     * 0 and 1 return without saving.
     */
    public void updateCurrentActivity(MActivityTransition newActivity) {
        if (activity != null && newActivity.getTimestamp() < activity.getTimestamp()) {
            return;
        }
        // A type with no exit yet in this process has no entry, so its transitions pass this
        // check.
        Long lastExitTimestamp = lastActivityExitTimestamps.get(newActivity.getActivityType());
        if (lastExitTimestamp != null && newActivity.getTimestamp() < lastExitTimestamp) {
            return;
        }
        if (newActivity.getTransitionType() == 0) {
            // For transition type 0, a transition of the activity type already current keeps the
            // earlier one, so durations keep counting from the first.
            if (this.activity == null || !this.activity.getActivityType().equals(newActivity.getActivityType())) {
                this.activity = newActivity;
            }
        } else if (newActivity.getTransitionType() == 1) {
            // Type 1 clears the current activity whatever its type. merge with Long::max keeps the
            // latest such timestamp per type even when transitions arrive out of order.
            this.activity = null;
            lastActivityExitTimestamps.merge(newActivity.getActivityType(), newActivity.getTimestamp(), Long::max);
        } else {
            return;
        }
        // Reached for every type 0 or 1 transition, including one that changed nothing.
        DatabaseUtils.save(this);
    }

    public void updateCurrentLocation(MGeofenceTransition newLocation) {
        if (location != null && newLocation.getTimestamp() < location.getTimestamp()) {
            return;
        }
        // The same ordering guards as updateCurrentActivity, but with one exit timestamp shared by
        // all places.
        if (newLocation.getTimestamp() < lastLocationExitTimestamp) {
            return;
        }
        if (newLocation.getTransitionType() == Geofence.GEOFENCE_TRANSITION_ENTER) {
            // A repeated enter for the current place keeps the earlier timestamp. An enter for
            // another place replaces it with no exit in between.
            if (this.location == null || (this.location.getPlace().getId() != newLocation.getPlace().getId())) {
                this.location = newLocation;
            }
        } else if (newLocation.getTransitionType() == Geofence.GEOFENCE_TRANSITION_EXIT) {
            this.location = null;
            // Math.max keeps the latest exit when exits arrive out of order.
            lastLocationExitTimestamp = Math.max(lastLocationExitTimestamp, newLocation.getTimestamp());
        } else {
            return;
        }
        DatabaseUtils.save(this);
    }

}
