// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library, under the obfuscated names the app uses. The chart keeps what it is given and
// draws a plain line; MPAndroidChart's renderer is not rebuilt.
// i: Entry, a point (x, y) with optional data.
package com.github.mikephil.charting.d;

public class i {
    public final float x;
    public final float y;

    public i(float x, float y, Object data) {
        this.x = x;
        this.y = y;
    }
}
