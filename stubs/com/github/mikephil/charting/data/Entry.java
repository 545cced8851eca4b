// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library. The chart keeps what it is given and draws a plain line; MPAndroidChart's
// renderer is not rebuilt.
// Entry: a point (x, y) with optional data.
package com.github.mikephil.charting.data;

public class Entry {
    public final float x;
    public final float y;

    /**
     * Data is dropped here; MPAndroidChart keeps it.
     */
    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
    }
}
