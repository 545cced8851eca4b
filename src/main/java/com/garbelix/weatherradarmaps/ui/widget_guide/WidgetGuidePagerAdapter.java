package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.s;

import java.util.List;

/**
 * One page per step. It holds the caller's list rather than a copy, so later changes to that list
 * affect what a and b return.
 */
public class WidgetGuidePagerAdapter extends s {
    private List<WidgetGuideStep> steps;

    WidgetGuidePagerAdapter(n fm, List<WidgetGuideStep> steps) {
        super(fm);
        this.steps = steps;
    }

    @Override
    public i a(int i) {
        // Throws for an index outside the list.
        WidgetGuideStep step = steps.get(i);
        return PagerWidgetGuideItem.newInstance(step);
    }

    @Override
    public int b() {
        return steps.size();
    }
}
