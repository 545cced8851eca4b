// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library. The chart keeps what it is given and draws a plain line; MPAndroidChart's
// renderer is not rebuilt.
// LineDataSet: its points, the line colour and width; the other setters style values, circles and
// fill, which the plain line does not draw.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> entries;
    private int color = 0xFF000000;
    private float lineWidth = 1f;

    /**
     * Label is dropped here; MPAndroidChart keeps it.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setValues(List<Entry> entries) {
        this.entries = entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Kept as given; MPAndroidChart caps it at 10 and converts dp to pixels.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDrawCircles(boolean drawCircles) {
    }

    public void setDrawFilled(boolean drawFilled) {
    }

    public void setValueTextSize(float valueTextSize) {
    }

    public void setValueTextColor(int valueTextColor) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
    }

    public void setFillDrawable(Drawable fill) {
    }

    @Override
    public List<Entry> entries() {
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
