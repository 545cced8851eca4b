/*
 * Binds the preview image and opacity bar fields from the source view and routes clicks on the
 * apply button to onApply and clicks on the container to fakeClick. The two clickable views are
 * kept so unbind can detach their listeners and clear every field set here.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weather.forecast.radar.meteo.weadile.R;

public class ChangeOpacityFragment_ViewBinding implements Unbinder {
    private ChangeOpacityFragment target;

    private View viewApply;

    private View viewContainer;

    public ChangeOpacityFragment_ViewBinding(final ChangeOpacityFragment target, View source) {
        this.target = target;

        View view;
        target.ivBackgroundPreview = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_background_preview, "field 'ivBackgroundPreview'", ImageView.class);
        target.seekBarOpacity = (AppCompatSeekBar) Utils.findRequiredViewAsType(source, R.id.seek_bar_opacity, "field 'seekBarOpacity'", AppCompatSeekBar.class);
        // The quoted text names the method in the error raised when the layout has no such id.
        view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onApply'");
        viewApply = view;
        // Debounced, so a click that arrives before the previous click's re-enable has run is
        // ignored and onApply does not run twice from one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApply();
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
        ChangeOpacityFragment target = this.target;
        // A second call throws here, before touching the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackgroundPreview = null;
        target.seekBarOpacity = null;

        viewApply.setOnClickListener(null);
        viewApply = null;
        viewContainer.setOnClickListener(null);
        viewContainer = null;
    }
}
