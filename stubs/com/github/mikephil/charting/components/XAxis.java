// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library. The chart keeps what it is given and draws a plain line; MPAndroidChart's
// renderer is not rebuilt.
// XAxis: grid lines and the axis line; b(int) is an int setting the app passes 0 to, which the
// plain line does not use.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    /**
     * Ignored here; MPAndroidChart hides grid lines when false.
     */
    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    public void b(int value) {
    }
}
