// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library, under the obfuscated names the app uses. The chart keeps what it is given and
// draws a plain line; MPAndroidChart's renderer is not rebuilt.
// e: ILineDataSet, a line's points.
package com.github.mikephil.charting.g.b;

import com.github.mikephil.charting.d.i;

import java.util.List;

public interface e {
    List<i> entries();

    int color();

    float lineWidth();
}
