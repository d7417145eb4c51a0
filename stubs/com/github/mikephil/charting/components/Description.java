// Stands in for MPAndroidChart's Description: text drawn in the chart's corner.
package com.github.mikephil.charting.components;

public class Description {
    public String text = "Description Label";

    public void setText(String text) { this.text = text; }
}
