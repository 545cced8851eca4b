/*
 * Column adapter for the hourly forecast built on ColumnViewHolder. The selected index set by the
 * presenter decides which column gets the highlight background.
 */
package com.garbelix.weatherradarmaps.ui.home.tabnow.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.utils.DateUtils;
import com.jndwork.weathersdk.models.weather.DataHour;

import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

/**
 * An hour per column: time at the place, icon, temperature and chance of rain; the selected hour
 * is marked.
 */
public class WeatherHourlyAdapter extends BaseRecyclerAdapter<DataHour> {
    /**
     * Starts at 0, so the first hour is marked until another index is set.
     */
    private int selectedIndex;

    public WeatherHourlyAdapter(Context context, List<DataHour> items) {
        super(context, items);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every column so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_column;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ColumnViewHolder(context, inflate(parent, viewType), null, this) {
            @Override
            public void bind(Object item) {
                DataHour hour = (DataHour) item;
                // Forecast times are in seconds.
                long millis = hour.getTime() * 1000L;
                // 12-hour mode shows only the hour and marker, for example "3 PM"; 24-hour mode
                // shows "15:00".
                show(DateUtils.formatTime(millis, AppUtils.getTimezoneOffset(hour.getTimezone()),
                        AppSettings.getInstance().is12HourFormat() ? "h a" : "HH:mm"),
                        AppUtils.getWeatherIconRes(hour.getIcon(), hour.getSummary()),
                        AppUtils.formatTemperature(hour.getTemperature()),
                        AppUtils.formatPrecipProbability(hour.getPrecipProbability()));
                // Resource 0 removes the background, which clears the highlight a recycled holder
                // may carry.
                itemView.setBackgroundResource(getAdapterPosition() == selectedIndex ? R.color.selected_hour : 0);
            }
        };
    }
}
