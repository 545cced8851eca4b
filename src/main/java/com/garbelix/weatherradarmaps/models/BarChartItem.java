/*
 * Immutable; nothing checks that min is at most max or that both lie between rangeMin and
 * rangeMax.
 */
package com.garbelix.weatherradarmaps.models;

/**
 * One day's bar: its lowest and highest temperature, within the range of the whole week.
 */
public class BarChartItem {
    public final int min;
    public final int max;
    public final int rangeMin;
    public final int rangeMax;

    public BarChartItem(int min, int max, int rangeMin, int rangeMax) {
        this.min = min;
        this.max = max;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
    }
}
