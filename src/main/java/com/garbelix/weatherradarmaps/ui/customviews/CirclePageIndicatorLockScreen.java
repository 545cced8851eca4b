/*
 * The dots are drawn from the pager adapter's count and the pager's current item on every onDraw;
 * a page change only triggers a redraw. Both paints keep Paint's default black until the two
 * colour setters run.
 */
package com.garbelix.weatherradarmaps.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot a page of its ViewPager: the current page's dot is filled, the others are outlined.
 */
public class CirclePageIndicatorLockScreen extends View implements ViewPager.OnPageChangeListener {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;

    public CirclePageIndicatorLockScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4dp in pixels, and the stroke is a third of it: at density 2, 8px and
        // about 2.7px.
        radius = 4 * getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(radius / 3);
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height is always four radii, which leaves one radius
        // above and below each dot.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter has been set.
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        // Centres are three radii apart, and the first is shifted left by half the row so the row
        // is centred: 3 pages, width 200px and radius 8px give 100 - 24 = 76, so the centres are
        // 76, 100 and 124.
        float left = getWidth() / 2f - (count - 1) * radius * 1.5f;
        for (int page = 0; page < count; page++) {
            Paint paint = page == viewPager.getCurrentItem() ? fillPaint : strokePaint;
            canvas.drawCircle(left + page * radius * 3, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
