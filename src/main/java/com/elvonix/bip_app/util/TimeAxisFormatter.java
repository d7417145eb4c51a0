/*
 * Formats chart axis values, read as seconds after baseMillis, with DateFormats.getWeekdayFormat
 * in UTC. 12 hours are added so the label is taken from midday of the period.
 */
package com.elvonix.bip_app.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeAxisFormatter implements IAxisValueFormatter {

    long baseMillis;

    public TimeAxisFormatter(long baseMillis) {
        this.baseMillis = baseMillis;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates any fraction of a second. Example: value 86400 gives baseMillis plus
        // one day plus 12 hours.
        long millis = baseMillis + (long)value * 1000 + TimeUnit.HOURS.toMillis(12);
        SimpleDateFormat sdf = DateFormats.getWeekdayFormat();
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(millis);
    }
}
