// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library, under the obfuscated names the app uses. The chart keeps what it is given and
// draws a plain line; MPAndroidChart's renderer is not rebuilt.
// i: YAxis; a(float)/b(float) its minimum and maximum, which the line is scaled to.
package com.github.mikephil.charting.c;

public class i extends a {
    public float minimum = Float.NaN;
    public float maximum = Float.NaN;

    public void a(boolean drawGridLines) {
    }

    public void b(boolean drawAxisLine) {
    }

    public void a(float minimum) {
        this.minimum = minimum;
    }

    public void b(float maximum) {
        this.maximum = maximum;
    }
}
