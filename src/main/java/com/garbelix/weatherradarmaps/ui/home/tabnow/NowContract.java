/*
 * Declares the two sides of the Now tab's presenter and view. Presenter receives the user's
 * actions and screen returns. NowView receives display calls for current conditions, hourly and
 * daily lists, charts, the radar map, the lock icon and the auto-start warning.
 */
package com.garbelix.weatherradarmaps.ui.home.tabnow;

import android.webkit.WebView;

import com.garbelix.weatherradarmaps.models.BarChartItem;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseDataView;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseView;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.Currently;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;

import java.util.List;

/**
 * MVP contract for the Now tab.
 */
public interface NowContract {
    /**
     * Events the fragment reports to the presenter: a new place, a refresh request, taps on the
     * lock icon, detail panels and list items, and the return from the radar screen.
     */
    interface Presenter extends BaseView {
        void onAddressChanged(Address address);

        void onRefreshRequested();

        void onLockScreenClicked();

        void onWeatherDetailCurrentClicked();

        void onWeatherDetailClicked();

        void onItemClicked(int position);

        void onRadarReturned();
    }

    interface NowView extends BaseDataView {
        /** offsetMillis is the place's UTC offset, in which the date is shown. */
        void showDate(Currently today, int offsetMillis);

        /**
         * Takes the current conditions together with a day record and an hour index.
         */
        void showCurrentWeather(Currently data, DataDay weatherDay, int indexHours);

        void showSunTimes(String sunriseTime, String sunsetTime);

        void showHourAndType(String hour, String type);

        void showUvIndex(String uvIndex);

        void showChanceOfRain(String chanceOfRain);

        void showDailySummary(String dailySummary);

        void showHourly(List<DataHour> data);

        void showDaily(List<DataDay> data);

        void showTemperatureChart(List<Integer> data);

        void showBarChart(List<BarChartItem> data);

        void setFakeRadarVisibility(int visibility);

        void setRadarProgressVisibility(int visibility);

        /**
         * The radar page loads into the view's WebView with page and chrome clients built by the
         * presenter; destroyRadarWebView tears that WebView down.
         */
        void loadRadarMap(String radarUrl, NowPresenter.ChromeClient chromeClient, NowPresenter.WebClient webClient);

        void destroyRadarWebView();

        void setLockIcon(boolean isLock);

        /** Opens the hours of dataDay for the saved place with this id. */
        void openHourlyByTime(Long addressId, DataDay dataDay);

        void setContentVisibility(int visibility);

        void resetScrollPositions();

        /**
         * Gives the presenter direct access to the radar WebView.
         */
        WebView getRadarWebView();

        void setHourlyIndex(int hours);

        void setAutoStartWarningVisibility(int visibility);
    }
}
