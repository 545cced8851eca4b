// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library. The chart keeps what it is given and draws a plain line; MPAndroidChart's
// renderer is not rebuilt.
// IValueFormatter: the text of a point's value.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    /**
     * MPAndroidChart's form also takes the entry.
     */
    String getFormattedValue(float value);
}
