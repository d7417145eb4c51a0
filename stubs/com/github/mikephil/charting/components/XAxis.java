// Stands in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * MPAndroidChart adds BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE, absent here.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;
    public boolean avoidClipping, limitLinesBehind;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public void setAvoidFirstLastClipping(boolean avoidFirstLastClipping) { avoidClipping = avoidFirstLastClipping; }
    public void setDrawLimitLinesBehindData(boolean limitLinesBehindData) { limitLinesBehind = limitLinesBehindData; }
}
