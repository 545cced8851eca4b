/*
 * Looks up the fragment's pager, indicator, label and icon views from the source view, and routes
 * clicks on the next row to onNextGuide and clicks on the container to fakeClick. It keeps the two
 * clickable views so unbind can detach their listeners and clear every field it set.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbelix.weatherradarmaps.ui.customviews.CirclePageIndicatorLockScreen;

import weather.forecast.radar.meteo.weadile.R;

public class AppWidgetsGuideFragment_ViewBinding implements Unbinder {
    private AppWidgetsGuideFragment target;

    /**
     * Kept only so unbind can remove the listener installed on it.
     */
    private View viewNextPage;

    private View viewContainer;

    public AppWidgetsGuideFragment_ViewBinding(final AppWidgetsGuideFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.pagerWidgetGuide = (ViewPager) Utils.findRequiredViewAsType(source, R.id.pager_widget_guide, "field 'pagerWidgetGuide'", ViewPager.class);
        target.circlePager = (CirclePageIndicatorLockScreen) Utils.findRequiredViewAsType(source, R.id.circle_pager, "field 'circlePager'", CirclePageIndicatorLockScreen.class);
        target.tvNextGuide = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_next_guide, "field 'tvNextGuide'", TextView.class);
        target.ivNextGuide = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.iv_next_guide, "field 'ivNextGuide'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_next_page, "method 'onNextGuide'");
        viewNextPage = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextGuide();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_container, "method 'fakeClick'");
        viewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fakeClick();
            }
        });
    }

    @Override
    public void unbind() {
        AppWidgetsGuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerWidgetGuide = null;
        target.circlePager = null;
        target.tvNextGuide = null;
        target.ivNextGuide = null;

        // Listeners are detached before the references are dropped so the views no longer call
        // into the fragment.
        viewNextPage.setOnClickListener(null);
        viewNextPage = null;
        viewContainer.setOnClickListener(null);
        viewContainer = null;
    }
}
