// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library, under the obfuscated names the app uses. The chart keeps what it is given and
// draws a plain line; MPAndroidChart's renderer is not rebuilt.
// j: LineData; d() the number of data sets, a(int) one of them, b() notifyDataChanged,
// a(boolean) setHighlightEnabled.
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.g.b.e;

import java.util.List;

public class j {
    private final List<e> dataSets;

    public j(List<e> dataSets) {
        this.dataSets = dataSets;
    }

    public int d() {
        return dataSets.size();
    }

    public e a(int index) {
        return dataSets.get(index);
    }

    public void b() {
    }

    public void a(boolean highlightEnabled) {
    }
}
