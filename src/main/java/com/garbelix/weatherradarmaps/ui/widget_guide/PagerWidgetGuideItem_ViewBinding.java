/*
 * Fills the step image and description fields from the item's view and clears both on unbind; it
 * sets no click listeners.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weather.forecast.radar.meteo.weadile.R;

public class PagerWidgetGuideItem_ViewBinding implements Unbinder {
    private PagerWidgetGuideItem target;

    public PagerWidgetGuideItem_ViewBinding(PagerWidgetGuideItem target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or its view is of another type, naming
        // the field in the message.
        target.ivStepOfGuide = (AppCompatImageView) Utils.findRequiredViewAsType(source, R.id.iv_step_of_guide, "field 'ivStepOfGuide'", AppCompatImageView.class);
        target.tvStepDescription = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_step_description, "field 'tvStepDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        PagerWidgetGuideItem target = this.target;
        // Only one unbind is allowed per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStepOfGuide = null;
        target.tvStepDescription = null;
    }
}
