/*
 * Lets the user pick the widget background opacity with a seek bar, previews it on an image, and
 * stores it on apply. When the view is made, the stored value, a fraction, is read to set both the
 * bar and the preview. The listener then keeps the preview in step with the bar. onApply writes
 * the bar's value back, refreshes the widgets and shows a message.
 */
package com.garbelix.weatherradarmaps.ui.widget_guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.utils.NetworkUtils;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.ui.widgets.WidgetOpacityPrefs;

import weather.forecast.radar.meteo.weadile.R;

public class ChangeOpacityFragment extends Fragment {
    @BindView(R.id.iv_background_preview)
    ImageView ivBackgroundPreview;
    @BindView(R.id.seek_bar_opacity)
    AppCompatSeekBar seekBarOpacity;
    Unbinder unbinder;
    /**
     * Set from getContext() on creation. Used for the preference reads, the widget update and the message.
     */
    private Context context;

    public static ChangeOpacityFragment newInstance() {
        Bundle args = new Bundle();
        ChangeOpacityFragment fragment = new ChangeOpacityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_widget_opacity, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The stored fraction is scaled to progress by 100 and truncated; for example, 0.755 gives
        // 75.
        seekBarOpacity.setProgress((int) (WidgetOpacityPrefs.getOpacity(context) * 100));
        // Set directly because the change listener is only attached later in onViewCreated, so
        // this setProgress does not update the preview.
        ivBackgroundPreview.setAlpha(WidgetOpacityPrefs.getOpacity(context));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user and programmatic changes alike; the float cast comes before the
                // division, so progress 40 gives alpha 0.4 rather than 0.
                ivBackgroundPreview.setAlpha((float) seekBarOpacity.getProgress() / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick(R.id.btn_apply)
    void onApply() {
        // Uses the same scaling as the preview, so the stored value matches what the image showed.
        WidgetOpacityPrefs.setOpacity(context, (float) seekBarOpacity.getProgress() / 100);
        AppUtils.updateWidgets(context);
        NetworkUtils.showMessage(context, context.getString(R.string.msg_set_opacity_successfully));
    }

    // Swallows clicks on the container.
    @OnClick(R.id.rl_container)
    void fakeClick() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
