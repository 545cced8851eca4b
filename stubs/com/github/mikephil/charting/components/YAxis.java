// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library. The chart keeps what it is given and draws a plain line; MPAndroidChart's
// renderer is not rebuilt.
// YAxis: its minimum and maximum, which the line is scaled to.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public float minimum = Float.NaN;
    public float maximum = Float.NaN;

    /**
     * Ignored here; MPAndroidChart stores it and hides grid lines when false.
     */
    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
    }

    public void setAxisMaximum(float maximum) {
        this.maximum = maximum;
    }
}
