// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library. The chart keeps what it is given and draws a plain line; MPAndroidChart's
// renderer is not rebuilt.
// ComponentBase: the base of the chart's description, legend and axes.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
