package com.elvonix.bip_app.util;

import c.b.b.a.c.a_2;
import c.b.b.a.e.d_2;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeAxisFormatter implements d_2 {

    /**
     * Epoch millis added to each axis value, which is read as seconds.
     */
    long baseMillis;

    public TimeAxisFormatter(long baseMillis) {
        this.baseMillis = baseMillis;
    }

    @Override
    public String a(float value, a_2 axis) {
        // The fractional part of the seconds is dropped. The extra 12 h puts the label mid-day in
        // UTC, away from day boundaries.
        long millis = baseMillis + (long)value * 1000 + TimeUnit.HOURS.toMillis(12);
        SimpleDateFormat sdf = DateFormats.getWeekdayFormat();
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(millis);
    }
}
