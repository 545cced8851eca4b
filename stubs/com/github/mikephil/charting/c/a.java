// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library, under the obfuscated names the app uses. The chart keeps what it is given and
// draws a plain line; MPAndroidChart's renderer is not rebuilt.
// a: ComponentBase, whose c(boolean) is setEnabled.
package com.github.mikephil.charting.c;

public class a {
    public boolean enabled = true;

    public void c(boolean enabled) {
        this.enabled = enabled;
    }
}
