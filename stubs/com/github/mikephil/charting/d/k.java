// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library, under the obfuscated names the app uses. The chart keeps what it is given and
// draws a plain line; MPAndroidChart's renderer is not rebuilt.
// k: LineDataSet; a(List) sets its points, b(int) the line colour, c(float) the line width; the
// other setters style values, circles and fill, which the plain line does not draw.
package com.github.mikephil.charting.d;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.g.b.e;

import java.util.List;

public class k implements e {
    private List<i> entries;
    private int color = 0xFF000000;
    private float lineWidth = 1f;

    public k(List<i> entries, String label) {
        this.entries = entries;
    }

    public void a(List<i> entries) {
        this.entries = entries;
    }

    public void b(int color) {
        this.color = color;
    }

    public void c(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void b(boolean drawCircles) {
    }

    public void c(boolean drawFilled) {
    }

    public void a(float valueTextSize) {
    }

    public void c(int valueTextColor) {
    }

    public void a(IValueFormatter formatter) {
    }

    public void a(Drawable fill) {
    }

    @Override
    public List<i> entries() {
        return entries;
    }

    @Override
    public int color() {
        return color;
    }

    @Override
    public float lineWidth() {
        return lineWidth;
    }
}
