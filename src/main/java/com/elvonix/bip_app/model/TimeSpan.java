/*
 * Read-only contract for a span reporting start, end and duration as longs.
 */
package com.elvonix.bip_app.model;

public interface TimeSpan {
    long getStart();
    long getEnd();
    long getDuration();
}
