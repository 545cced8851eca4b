/*
 * Column adapter for the daily forecast built on ColumnViewHolder. Each column is formatted from
 * its own DataDay, and the week summary is held separately and attached to position 0 as its
 * content description.
 */
package com.garbelix.weatherradarmaps.ui.home.tabnow.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.utils.DateUtils;
import com.jndwork.weathersdk.models.weather.DataDay;

import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

/**
 * A day per column: weekday at the place, icon, highest and lowest temperature. The first column also carries
 * the week's summary. A tap is reported to the BaseView.
 */
public class WeatherDailyAdapter extends BaseRecyclerAdapter<DataDay> {
    /**
     * Empty until setSummary is called, so the first column has a blank description at first.
     */
    private String summary = "";

    public WeatherDailyAdapter(Context context, List<DataDay> items, BaseView baseView) {
        super(context, items, baseView);
    }

    public void setSummary(String summary) {
        this.summary = summary;
        // Rebinds every column so the first one picks up the new summary.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_column;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ColumnViewHolder(context, inflate(parent, viewType), baseView, this) {
            @Override
            public void bind(Object item) {
                DataDay day = (DataDay) item;
                // The day's time in seconds is turned into milliseconds and shown as a short
                // weekday at that day's own time zone offset. The high goes in the value slot and
                // the low in the note slot.
                show(DateUtils.formatTime(day.getTime() * 1000L, AppUtils.getTimezoneOffset(day.getTimezone()), "EEE"),
                        AppUtils.getWeatherIconRes(day.getIcon(), day.getSummary()),
                        AppUtils.formatTemperature(day.getTemperatureMax()),
                        AppUtils.formatTemperature(day.getTemperatureMin()));
                // Other positions are cleared because a recycled holder from position 0 would
                // otherwise keep the summary.
                itemView.setContentDescription(getAdapterPosition() == 0 ? summary : null);
            }
        };
    }
}
