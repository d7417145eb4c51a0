/*
 * Holds a start and end time as epoch milliseconds, serialized by Gson as start_time and end_time,
 * and works out how a span relates to a one-day window. Both time fields are boxed Longs, so every
 * getter and calculation here unboxes them and throws NullPointerException while either is unset.
 */
package com.elvonix.bip_app.model;

import android.util.Log;

import com.elvonix.bip_app.util.DateUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeSpanBaseModel extends BiPAppBaseModel implements TimeSpan {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("end_time")
    protected Long endTime;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("start_time")
    protected Long startTime;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("debug_info")
    protected String debugInfo;

    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public long getDuration() {
        return endTime - startTime;
    }

    /**
     * The window runs from day to day plus one calendar day. For example, with the day starting at
     * D, a span from D minus 1h to D plus 2h matches the third case and returns 2h. A span that
     * only touches the window's edge returns 0.
     */
    public long getDuration(Date day) {
        Date check = DateUtils.addDays(day, 1);
        if( (endTime <= day.getTime() || startTime >= check.getTime()) ) {
            return 0;
        }
        if( (startTime >= day.getTime() && endTime <= check.getTime()) ) {
            return endTime - startTime;
        } else if((startTime <= day.getTime() && endTime <= check.getTime()) ){
            return endTime - day.getTime();
        } else if((startTime >= day.getTime() && endTime >= check.getTime()) ){
            return check.getTime() - startTime;
        } else if((startTime <= day.getTime() && endTime >= check.getTime()) ){
            return check.getTime() - day.getTime();
        }else{
            Log.e(TAG, "Timespan duration did not match any case!");
            return 0;
        }

    }

    @Override
    public long getEnd() {
        return endTime;
    }

    /**
     * The day end here is the day's time plus exactly 24 hours, not a calendar-day step. For
     * example, a span from 22:00 the day before to 01:00 yields a new span from 00:00 to 01:00.
     * debugInfo is not carried over to the result.
     */
    public TimeSpan getIntersectionTimeSpan(DayBaseModel day) {
        TimeSpanBaseModel result = new TimeSpanBaseModel();

        //limit result start to day start if timespan starts before the day
        result.startTime = this.startTime.longValue() < day.getDate().getTime()
                ? day.getDate().getTime()
                : this.startTime.longValue();

        //limit result end to day end if timespan ends after the day
        result.endTime = this.endTime.longValue() < day.getDate().getTime() + TimeUnit.HOURS.toMillis(24)
                ? this.endTime.longValue()
                : day.getDate().getTime() + TimeUnit.HOURS.toMillis(24);

        //return null if the timespan does not overlap the day
        if(result.startTime >= result.endTime)
            return null;

        return result;
    }

    @Override
    public long getStart() {
        return startTime;
    }

    public void setDebugInfo(String info) {
        this.debugInfo = info;
    }

    public void setEnd(long end) {
        this.endTime = end;
    }

    public void setStart(long start) {
        this.startTime = start;
    }
}
