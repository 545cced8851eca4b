/*
 * Binds hourly forecast rows. Each row formats its time in the place's zone and uses the stored
 * 12- or 24-hour setting. The row also shows the icon, temperature and rain chance, and sets text
 * colours from the style and the dark-background setting. The adapter holds timezone, moon phase
 * and style, and reads them at bind time. Changing any of them affects only rows bound afterwards.
 */
package com.garbelix.weatherradarmaps.ui.home.tabhourly.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;
import com.garbelix.weatherradarmaps.ui.home.tabhourly.WeatherDetailDialogs;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.utils.DateUtils;
import com.jndwork.weathersdk.models.weather.DataHour;

import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

/**
 * A row per hour: time at the place, icon, temperature and chance of rain. A tap opens the hour's
 * detail dialog. Style 0 draws each row as a card; any other style leaves it plain.
 */
public class HourlyAdapter extends BaseRecyclerAdapter<DataHour> {
    private final WeatherDetailDialogs dialogs = new WeatherDetailDialogs();
    /**
     * 0 draws rows as cards with dark text; any other value draws plain rows whose colours follow
     * the dark-background setting.
     */
    private int style;
    /**
     * One moon phase for every row; it is passed to each hour's detail dialog.
     */
    private double moonPhase;
    private String timezone = "UTC";

    public HourlyAdapter(Context context, List<DataHour> items) {
        super(context, items);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /** The hours carry their place's zone, so their times are shown at the place. */
    public void setData(List<DataHour> hours) {
        // An empty list keeps the previous zone, because there is no hour to read one from.
        if (!hours.isEmpty()) timezone = hours.get(0).getTimezone();
        setItems(hours);
    }

    public void setMoonPhase(double moonPhase) {
        this.moonPhase = moonPhase;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_hourly;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new HourViewHolder(inflate(parent, viewType));
    }

    class HourViewHolder extends BaseViewHolder {
        private final TextView time;
        private final ImageView icon;
        private final TextView temperature;
        private final TextView rain;

        HourViewHolder(View itemView) {
            // No BaseView is given; taps are handled by the listener set in bind.
            super(HourlyAdapter.this.context, itemView, null, HourlyAdapter.this);
            time = itemView.findViewById(R.id.tv_hour_time);
            icon = itemView.findViewById(R.id.iv_hour_icon);
            temperature = itemView.findViewById(R.id.tv_hour_temperature);
            rain = itemView.findViewById(R.id.tv_hour_rain);
        }

        @Override
        public void bind(Object item) {
            DataHour hour = (DataHour) item;
            // The time is multiplied by 1000L, which turns seconds into milliseconds using long
            // arithmetic. Example: at offset 0, 50400 s becomes 50,400,000 ms, shown as "02:00 PM"
            // with the 12-hour pattern or "14:00" with the 24-hour one.
            time.setText(DateUtils.formatTime(hour.getTime() * 1000L, AppUtils.getTimezoneOffset(timezone),
                    AppSettings.getInstance().is12HourFormat() ? "hh:mm a" : "HH:mm"));
            icon.setImageResource(AppUtils.getWeatherIconRes(hour.getIcon(), hour.getSummary()));
            temperature.setText(AppUtils.formatTemperature(hour.getTemperature()));
            rain.setText(AppUtils.formatPrecipProbability(hour.getPrecipProbability()));
            // Plain rows lie on the screen's background, which the dark background setting darkens.
            boolean dark = style != 0 && AppSettings.getInstance().isDarkBackground();
            time.setTextColor(dark ? Color.WHITE : 0xFF212121);
            temperature.setTextColor(dark ? Color.WHITE : 0xFF212121);
            rain.setTextColor(dark ? 0xFF90CAF9 : 0xFF1976D2);
            // Resource 0 clears the background, so a recycled row that was drawn as a card does
            // not keep its card when the style is plain.
            itemView.setBackgroundResource(style == 0 ? R.drawable.bg_row_card : 0);
            itemView.setOnClickListener(view ->
                    dialogs.showHourlyItemDialog(view.getContext(), null, hour, timezone, moonPhase));
        }
    }
}
