/*
 * Checks DateUtils' next-occurrence and duration formatting against fixed local calendar times;
 * at() clears every field first, so seconds and milliseconds are zero and the results compare
 * exactly.
 */
package com.elvonix.bip_app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.Test;

// The reminder times and the durations shown on the dashboard rest on these rules.
public class DateUtilsTest {

    private static Calendar at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, day, hour, minute);
        return c;
    }

    @Test
    public void nextOccurrenceIsTodayBeforeAndTomorrowFromTheTimeOn() {
        // From 9:15, 18:00 still lies ahead on the same day; from exactly 18:00 it moves to the
        // next day, and so does 8:30 from 20:00.
        assertEquals(at(10, 18, 0).getTimeInMillis(), DateUtils.nextOccurrence(18, 0, at(10, 9, 15)));
        assertEquals(at(11, 18, 0).getTimeInMillis(), DateUtils.nextOccurrence(18, 0, at(10, 18, 0)));
        assertEquals(at(11, 8, 30).getTimeInMillis(), DateUtils.nextOccurrence(8, 30, at(10, 20, 0)));
    }

    @Test
    public void elapsedTimeIsFormattedWithColonOrUnits() {
        // 5,340,000 ms is 89 minutes, which gives 1:29 with a colon or 1h 29m with units;
        // 2,700,000 ms is 45 minutes and shows minutes only.
        assertEquals("1:29", DateUtils.formatDuration(5_340_000L));
        assertEquals("1h 29m", DateUtils.formatElapsed(5_340_000L, 1));
        assertEquals("45 min", DateUtils.formatElapsed(2_700_000L, 1));
    }
}
