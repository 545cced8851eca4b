/*
 * Shows the daily tab: one card row for each day of a place's forecast. setAddress may run before
 * or after the view exists. The address is always kept, and the adapter is filled once
 * onCreateView has built it. Each row shows the day name, icon, highest / lowest temperature and
 * chance of rain, using the forecast's timezone. A tap opens the shared detail dialog for that
 * day.
 */
package com.garbelix.weatherradarmaps.ui.home.tabdaily;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.adapter.holder.BaseViewHolder;
import com.garbelix.weatherradarmaps.ui.home.tabhourly.WeatherDetailDialogs;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

/**
 * Daily tab: a row per day of the address's forecast (day name, icon, highest and lowest
 * temperature, chance of rain). A tap opens that day's detail dialog.
 */
public class DailyFragment extends Fragment {
    /**
     * One dialog helper for the fragment, shared by every row's click listener.
     */
    private final WeatherDetailDialogs dialogs = new WeatherDetailDialogs();
    private RecyclerView rvDaily;
    private DayAdapter adapter;
    /**
     * Kept so that an address set before onCreateView is shown when the view is built.
     */
    private Address address;

    public static DailyFragment newInstance() {
        return new DailyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_hourly, container, false);
        rvDaily = view.findViewById(R.id.rvHour);
        rvDaily.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DayAdapter();
        rvDaily.setAdapter(adapter);
        // Replays any address received before the view existed; with none, the list is set empty.
        setAddress(address);
        return view;
    }

    /** Shows the address's days; before the view exists the address is kept for it. */
    public void setAddress(Address address) {
        this.address = address;
        if (adapter == null) return;
        // A missing address, weather or daily block gives an empty list. The timezone falls back
        // to "UTC" whenever there is no weather, so day names are still computed.
        WeatherEntity weather = address == null ? null : address.getWeatherEntity();
        // Set before setItems so rows bound by the refresh use the new place's zone.
        adapter.timezone = weather == null ? "UTC" : weather.getTimezone();
        adapter.setItems(weather == null || weather.getDaily() == null ? new ArrayList<>() : weather.getDaily().getData());
    }

    private class DayAdapter extends BaseRecyclerAdapter<DataDay> {
        /**
         * Read at bind time, so it must be set before the items are replaced.
         */
        String timezone = "UTC";

        DayAdapter() {
            // The cast to List<DataDay> picks the constructor that takes a list; the rows start
            // empty until setAddress supplies the days.
            super(getContext(), (List<DataDay>) null);
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_hourly;
        }

        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // No BaseView is given; the tap is handled by the listener set in bind instead.
            return new BaseViewHolder(context, inflate(parent, viewType), null, this) {
                @Override
                public void bind(Object item) {
                    DataDay day = (DataDay) item;
                    ((TextView) itemView.findViewById(R.id.tv_hour_time)).setText(AppUtils.getDayName(day.getTime(), timezone, context));
                    ((ImageView) itemView.findViewById(R.id.iv_hour_icon)).setImageResource(AppUtils.getWeatherIconRes(day.getIcon(), day.getSummary()));
                    ((TextView) itemView.findViewById(R.id.tv_hour_temperature)).setText(
                            AppUtils.formatTemperature(day.getTemperatureMax()) + " / " + AppUtils.formatTemperature(day.getTemperatureMin()));
                    ((TextView) itemView.findViewById(R.id.tv_hour_rain)).setText(AppUtils.formatPrecipProbability(day.getPrecipProbability()));
                    // Every daily row is drawn as a card, unlike the hourly adapter, whose style
                    // can leave rows plain.
                    itemView.setBackgroundResource(R.drawable.bg_row_card);
                    // The day is passed with a null hour, together with that day's own moon phase,
                    // so the dialog shows day details.
                    itemView.setOnClickListener(view -> dialogs.showHourlyItemDialog(view.getContext(), day, null, timezone, day.getMoonPhase()));
                }
            };
        }
    }
}
