/*
 * Represents one app's use from a start to an end timestamp in milliseconds, with package name,
 * genre and debug text, and spreads that use over per-day MAppUsageStatsDay records.
 * getDaysOfTimeSpan finds or creates one day record for each calendar day the span touches.
 * addInfosToDay and addInfosToDayList hand this span to each such day and can save the day at
 * once. getDuration(Date) clips the span at midnight so that a day counts only its own share.
 */
package com.elvonix.bip_app.model;

import android.util.Log;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elvonix.bip_app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MAppUsageStatsTimeSpan extends BiPAppBaseModel implements TimeSpan {

    public static final String TAG = MAppUsageStatsTimeSpan.class.getSimpleName();
    public static final String NAME = "AppUsageStatsTimeSpan";

    @SerializedName("app_stats_day")
    MAppUsageStatsDay appStatsDay;

    @Expose
    @SerializedName("start_time")
    private long startTime;

    @Expose
    @SerializedName("end_time")
    private long endTime;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    @Expose
    @SerializedName("genre")
    private int genre; // 0 -> phone, 1 -> messaging, 2 -> social, 3 -> other

    @Expose
    @SerializedName("debug_info")
    private String debugInfo;

    /*
     *********************************************************************************************
     * Public Methods
     *********************************************************************************************
     */
    public void addInfosToDay(boolean immediate){
        // The days come from getDaysOfTimeSpan, which saves any day it had to create. When
        // immediate is false, the updated days are not saved here.
        for(MAppUsageStatsDay day : getDaysOfTimeSpan()){
            day.addInfosFromTimespan(this);
            if(immediate){
                DatabaseUtils.save(day);
            }
        }
    }

    /**
     * Works on days the caller has already loaded, with no query. Days that overlapsWithTimeSpan
     * rejects are left untouched, and no missing day is created.
     */
    public void addInfosToDayList(boolean immediate, List<MAppUsageStatsDay> dayList){
        for(MAppUsageStatsDay day : dayList){
            if(day.overlapsWithTimeSpan(this)){
                day.addInfosFromTimespan(this);
                if(immediate){
                    DatabaseUtils.save(day);
                }
            }
        }
    }

    public MAppUsageStatsDay getAppStatsDay(){
        return appStatsDay;
    }

    public List<MAppUsageStatsDay> getDaysOfTimeSpan(){

        // The lower bound is the midnight that starts the span's first day, so the record for that
        // day is found even when the span begins later that day.
        Date startDate = DateUtils.startOfDay(getStart());

        // get all existing days
        Where query = SQLite.select().from(MAppUsageStatsDay.class)
            .where(new SQLOperator[]{AppUsageStatsDayAdapter.DATE.greaterThanOrEq(startDate)});
        // The upper bound is the raw end timestamp, so a day record dated at a midnight on or
        // before the end is included.
        query.and(AppUsageStatsDayAdapter.DATE.lessThanOrEq(new Date(getEnd())));
        query.orderBy(AppUsageStatsDayAdapter.DATE, true);
        List<MAppUsageStatsDay> existing = query.queryList();

        // get all dates to complete the span (e.g. if timespan has no app-infos on one day, day object is missing)
        List<Date> existingDates = new ArrayList<>();
        for (MAppUsageStatsDay day: existing){
            existingDates.add(day.getDate());
        }
        // removeAll below matches dates by Date.equals, that is by equal milliseconds. Stored day
        // dates must therefore be exactly the midnight values DateUtils produces, or a second
        // record for the same day is created.
        List<Date> neededDay = new ArrayList<>();
        // Steps midnight by midnight up to and including the end's day. Example: a span from day 1
        // at 22:00 to day 3 at 01:00 needs the dates of day 1, day 2 and day 3.
        for (Date d = new Date(startDate.getTime()); d.getTime() <= DateUtils.startOfDay(getEnd()).getTime(); d = DateUtils.addDays(d, 1)) {
            neededDay.add(d);
        }

        // calculate difference between existing and needed dates
        neededDay.removeAll(existingDates);

        // add missing days to list and save them to db
        for(Date d : neededDay){
            // Created days are saved whatever immediate flag the caller passes. They are appended
            // after the queried days, so the list is ordered only within each group. With only day
            // 2 stored, the result is day 2, day 1, day 3.
            MAppUsageStatsDay missingDay = new MAppUsageStatsDay();
            missingDay.setDate(d);
            DatabaseUtils.save(missingDay);
            existing.add(missingDay);
        }

        return existing;
    }

    public String getDebugInfo(){
        return debugInfo;
    }

    @Override
    public long getDuration(){
        // Milliseconds; the result is negative if end was set before start.
        return endTime - startTime;
    }

    @Override
    public long getEnd() {
        return endTime;
    }

    public int getGenre(){
        return genre;
    }

    public String getPackageName(){
        return packageName;
    }

    @Override
    public long getStart() {
        return startTime;
    }

    public boolean isMessagingApp(){
        return genre == 1;
    }

    public boolean isOtherApp(){
        return genre == 3;
    }

    public boolean isPhoneApp(){
        return genre == 0;
    }

    public boolean isSocialApp(){
        return genre == 2;
    }


    public void setAppStatsDay(MAppUsageStatsDay appStatsDay){
        this.appStatsDay = appStatsDay;
    }

    public void setDebugInfo(String debugInfo){
        this.debugInfo = debugInfo;
    }

    public void setEnd(long endTime) {
        this.endTime = endTime;
    }

    public void setGenre(int genre){
        this.genre = genre;
    }

    public void setPackageName(String packageName){
        this.packageName = packageName;
    }

    public void setStart(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString(){
        String res = "";
        // Example: 125000 ms gives 2 minutes and 5 seconds, printed as 2:5 because the seconds are
        // not zero-padded.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(getDuration());
        long seconds = TimeUnit.MILLISECONDS.toSeconds(getDuration()
                - TimeUnit.MINUTES.toMillis(minutes));

        res +=  DateUtils.formatDayTime(getStart()) + " - " + DateUtils.formatDayTime(getEnd()) + " | ";
        res += minutes + ":" + seconds + " m:s" +  " | ";
        res +=  getPackageName() + " | ";
        res += getGenre() + " | ";
        return res;
    }


    /**
     * date must be a midnight, as day records hold, and the day ends one DateUtils.addDays step
     * later. Example: a span from 23:00 to 00:30 gives 60 minutes for the first date and 30 for
     * the next. The per-day parts therefore add up to getDuration().
     */
    public long getDuration(Date date){

        long midnight_start = date.getTime();
        long midnight_end = DateUtils.addDays(date,1).getTime();

        long durationOnDay;
        if(startTime < midnight_start && endTime <= midnight_start){

            // e.g. 23:00 - 24:00
            durationOnDay = 0;

        }else if(startTime >= midnight_end && endTime > midnight_end){

            // e.g. 00:10 - 00:25
            durationOnDay = 0;

        }else if(startTime >= midnight_start && endTime <= midnight_end){

            // e.g. 14:00 - 15:30
            durationOnDay = endTime - startTime;

        }else if(startTime < midnight_start && endTime > midnight_end){

            // span covers the whole given date
            durationOnDay = midnight_end - midnight_start;

        }else if(startTime >= midnight_start && endTime > midnight_end){

            // e.g. 23:00 - 00:30
            durationOnDay = midnight_end - startTime;

        }else if(startTime < midnight_start && endTime <= midnight_end){

            // e.g. 23:30 - 00:30
            durationOnDay = endTime - midnight_start;

        }else{

            durationOnDay = 0;
            Log.e(TAG, "Timespan duration did not match any case!");

        }

        return durationOnDay;
    }
}
