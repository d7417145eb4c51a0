/*
 * Holds a start and end value set at construction and implements TimeSpan. Duration is end minus
 * start: start 1000, end 4000 gives 3000.
 */
package com.elvonix.bip_app.util;

import com.elvonix.bip_app.model.TimeSpan;

public class TimeInterval implements TimeSpan {

    private long start;

    private long end;

    public TimeInterval(final long start, final long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public long getDuration() {
        return end - start;
    }

    @Override
    public long getEnd() {
        return end;
    }

    @Override
    public long getStart() {
        return start;
    }

}
