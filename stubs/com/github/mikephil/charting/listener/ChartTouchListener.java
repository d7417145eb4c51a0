// Stands in for MPAndroidChart's ChartTouchListener: its gesture kinds.
package com.github.mikephil.charting.listener;

public class ChartTouchListener {
    public enum ChartGesture { NONE, DRAG, SINGLE_TAP }
}
