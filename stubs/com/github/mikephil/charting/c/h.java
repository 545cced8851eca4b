// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library, under the obfuscated names the app uses. The chart keeps what it is given and
// draws a plain line; MPAndroidChart's renderer is not rebuilt.
// h: XAxis; a/b(boolean) draw grid lines and the axis line, b(int) its colour.
package com.github.mikephil.charting.c;

public class h extends a {
    public void a(boolean drawGridLines) {
    }

    public void b(boolean drawAxisLine) {
    }

    public void b(int color) {
    }
}
