/*
 * Rounds half up to a whole number and adds a degree sign: 21.5 gives 22°, and -0.4 gives 0°.
 */
package com.garbelix.weatherradarmaps.chart;

import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * A temperature point's label: the whole degrees.
 */
public class ChartValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return Math.round(value) + "°";
    }
}
