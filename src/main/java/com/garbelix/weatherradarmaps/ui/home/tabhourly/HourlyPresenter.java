/*
 * Turns an Address into updates for the hourly view. updateAddress does nothing when no view is
 * attached. Otherwise it sends the timezone first, then the moon phase of the first daily entry
 * when one exists, then the hourly list, always with style 0. A missing address, weather entity or
 * hourly block leads to an empty list instead, so the view is cleared rather than left showing old
 * rows.
 */
package com.garbelix.weatherradarmaps.ui.home.tabhourly;

import android.content.Context;

import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.jndwork.weathersdk.models.weather.Hourly;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HourlyPresenter extends BasePresenter<HourlyContract.View2>
        implements HourlyContract.Presenter {

    @Override
    public void attachView(Context context) {
        super.attachView(context);
    }

    @Override
    public void updateAddress(Address address) {
        if (getView() == null) {
            return;
        }

        if (address != null && address.getWeatherEntity() != null && address.getWeatherEntity().getHourly() != null) {
            WeatherEntity weatherEntity = address.getWeatherEntity();

            String timezone = weatherEntity.getTimezone();
            getView().showTimezone(timezone);

            // The moon phase is optional. If daily is null, its data list is empty by
            // AppUtils.isEmpty, or the first entry is null, showMoonPhase is not called.
            if (weatherEntity.getDaily() != null && !AppUtils.isEmpty(weatherEntity.getDaily().getData())) {
                DataDay data = weatherEntity.getDaily().getData().get(0);

                if (data != null) {
                    getView().showMoonPhase(data.getMoonPhase());
                }
            }

            Hourly hourly = weatherEntity.getHourly();

            // hourly was already checked for non-null above, so every call that passes the first
            // check ends through this branch.
            if (hourly != null) {
                List<DataHour> hours = hourly.getData();

                // The list from hourly.getData() is passed on as it is, even if it is null.
                getView().showHourlyData(hours, 0);
                return;
            }
        }

        // Reached only when the address, its weather entity or its hourly block is missing.
        getView().showHourlyData(new ArrayList<>(), 0);
    }
}
