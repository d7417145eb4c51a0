package com.elvonix.bip_app.views;

/**
 * One segment of a stacked progress bar: its color and its share (e.g. a duration in ms).
 */
public class ProgressItem {
    private final int color;
    private final long progress;

    public ProgressItem(int color, long progress) {
        this.color = color;
        this.progress = progress;
    }

    public int getColor() {
        return color;
    }

    public long getProgress() {
        return progress;
    }
}
