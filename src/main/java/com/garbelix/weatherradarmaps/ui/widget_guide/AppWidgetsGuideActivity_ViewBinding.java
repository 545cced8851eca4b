/*
 * Wires the activity's toolbar, widget list and ad container fields to views found in the given
 * source view, and clears them again on unbind. Build it once the activity's layout is in place,
 * and call unbind at most once.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weather.forecast.radar.meteo.weadile.R;

public class AppWidgetsGuideActivity_ViewBinding implements Unbinder {
    private AppWidgetsGuideActivity target;

    public AppWidgetsGuideActivity_ViewBinding(AppWidgetsGuideActivity target, View source) {
        this.target = target;

        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvAppWidgets = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_app_widgets, "field 'rvAppWidgets'", RecyclerView.class);
        target.frAdsContainer = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.fr_ads_container, "field 'frAdsContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AppWidgetsGuideActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvAppWidgets = null;
        target.frAdsContainer = null;
    }
}
