package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per step. It holds the caller's list rather than a copy, so later changes to that list
 * affect what getItem and getCount return.
 */
public class WidgetGuidePagerAdapter extends FragmentPagerAdapter {
    private List<WidgetGuideStep> steps;

    WidgetGuidePagerAdapter(FragmentManager fm, List<WidgetGuideStep> steps) {
        super(fm);
        this.steps = steps;
    }

    @Override
    public Fragment getItem(int position) {
        // Throws for an index outside the list.
        WidgetGuideStep step = steps.get(position);
        return PagerWidgetGuideItem.newInstance(step);
    }

    @Override
    public int getCount() {
        return steps.size();
    }
}
