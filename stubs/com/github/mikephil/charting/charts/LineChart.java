// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library, under the obfuscated names the app uses. The chart keeps what it is given and
// draws a plain line; MPAndroidChart's renderer is not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.c.a;
import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.g.b.e;

import java.util.List;

public class LineChart extends View {
    private final a description = new a();
    private final a legend = new a();
    private final h xAxis = new h();
    private final com.github.mikephil.charting.c.i axisLeft = new com.github.mikephil.charting.c.i();
    private final com.github.mikephil.charting.c.i axisRight = new com.github.mikephil.charting.c.i();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private j data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public a getDescription() {
        return description;
    }

    public a getLegend() {
        return legend;
    }

    public h getXAxis() {
        return xAxis;
    }

    public com.github.mikephil.charting.c.i getAxisLeft() {
        return axisLeft;
    }

    public com.github.mikephil.charting.c.i getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public j getData() {
        return data;
    }

    public void setData(j data) {
        this.data = data;
    }

    /** notifyDataSetChanged. */
    public void h() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.d() == 0) return;
        e set = data.a(0);
        List<com.github.mikephil.charting.d.i> points = set.entries();
        if (points.isEmpty()) return;
        float min = Float.isNaN(axisLeft.minimum) ? points.get(0).y - 1 : axisLeft.minimum;
        float max = Float.isNaN(axisLeft.maximum) ? points.get(0).y + 1 : axisLeft.maximum;
        float step = getWidth() / (float) points.size();
        Path path = new Path();
        for (int index = 0; index < points.size(); index++) {
            float x = step * (index + 0.5f);
            float y = getHeight() * (max - points.get(index).y) / (max - min);
            if (index == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        paint.setColor(set.color());
        paint.setStrokeWidth(set.lineWidth() * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
    }
}
