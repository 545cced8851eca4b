// Stand-in for MPAndroidChart (com.github.mikephil.charting), whose served aar needs the unserved
// support library. The chart keeps what it is given and draws a plain line; MPAndroidChart's
// renderer is not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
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

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0) return;
        // Only the first data set is drawn, while MPAndroidChart draws every visible set.
        ILineDataSet set = data.getDataSetByIndex(0);
        List<Entry> points = set.entries();
        if (points.isEmpty()) return;
        // With no axis minimum or maximum set, the range is the first point's value ±1, so other
        // points may fall outside the view. MPAndroidChart fits the axis to all the data.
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
