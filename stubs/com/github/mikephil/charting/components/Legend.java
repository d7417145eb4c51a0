// Stands in for MPAndroidChart's Legend: whether the data set's label is shown.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
