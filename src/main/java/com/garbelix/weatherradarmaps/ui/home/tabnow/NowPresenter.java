/*
 * Presenter that turns one Address's stored forecast into calls on NowView and answers the tab's
 * clicks. onAddressChanged is the main path: it keeps the address, checks the forecast through
 * weather(), builds the hourly list, chart values and week range, pushes them to the view and
 * starts the radar preview. A refresh goes through ForecastRequest and comes back into
 * onAddressChanged or the host's refreshData. EventBus messages toggle the warning icon only
 * between attachView and detachView. The view can be absent at any time, so most paths check
 * getView() before using it.
 */
package com.garbelix.weatherradarmaps.ui.home.tabnow;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.models.BarChartItem;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;
import com.garbelix.weatherradarmaps.ui.home.main.MainCallback;
import com.garbelix.weatherradarmaps.ui.home.tabhourly.WeatherDetailDialogs;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.utils.DateUtils;
import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.events.EventMessage;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.Currently;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.jndwork.weathersdk.service.callback.WeatherRequestCallback;
import com.jndwork.weathersdk.service.request.ForecastRequest;
import com.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills the Now tab from the address's forecast: today is the first day, the hourly strip and the
 * chart start at the current hour, times are at the place's offset.
 */
public class NowPresenter extends BasePresenter<NowContract.NowView> implements NowContract.Presenter {
    /**
     * Caps both the hourly strip and the temperature chart, which are filled in the same loop, so
     * they always hold the same number of entries.
     */
    private static final int HOURS_SHOWN = 24;
    /**
     * One dialogs helper per presenter, shared by both detail clicks.
     */
    private final WeatherDetailDialogs dialogs = new WeatherDetailDialogs();
    /**
     * The last address given to onAddressChanged, null until then; refresh, item clicks and the
     * radar all read it.
     */
    private Address address;

    /** Hides the radar preview's progress bar once the page has loaded. */
    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can be reported several times and after the tab is gone, so the bar is
            // hidden only at 100 and only while a view is attached.
            if (newProgress >= 100 && getView() != null) getView().setRadarProgressVisibility(View.GONE);
        }
    }

    /** Hides the placeholder map once the radar preview's page has finished. */
    public class WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (getView() != null) getView().setFakeRadarVisibility(View.GONE);
        }
    }

    @Override
    public void attachView(Context context) {
        super.attachView(context);
        // Registering here makes onEventMessage receive events only while a view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Unregisters before the base detach so no event arrives while the view is being released.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * MAIN delivery puts the view calls on the UI thread whatever thread posted the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if (getView() == null) return;
        if (message.type == EventType.SHOW_ICON_WARNING) getView().setAutoStartWarningVisibility(View.VISIBLE);
        if (message.type == EventType.HIDE_ICON_WARNING) getView().setAutoStartWarningVisibility(View.GONE);
    }

    /** A temperature given in °F, in whole degrees of the chosen unit. */
    private static int degrees(double fahrenheit) {
        // Example: 72.6 °F stays 73 in Fahrenheit, or becomes (72.6 - 32) * 5 / 9 = 22.56, rounded
        // to 23, in Celsius.
        return (int) Math.round(AppSettings.getInstance().isFahrenheit() ? fahrenheit : AppUtils.fahrenheitToCelsius(fahrenheit));
    }

    /**
     * Returns null unless there is a current block and at least one daily entry, so callers can
     * read day 0 without checks; the hourly block may still be null.
     */
    private WeatherEntity weather() {
        WeatherEntity weather = address == null ? null : address.getWeatherEntity();
        if (weather == null || weather.getCurrently() == null || weather.getDaily() == null
                || AppUtils.isEmpty(weather.getDaily().getData())) return null;
        return weather;
    }

    @Override
    public void onAddressChanged(Address address) {
        // Stored before the view check, so a refresh or radar reload later still knows the place
        // even if the view was detached now.
        this.address = address;
        NowContract.NowView view = getView();
        WeatherEntity weather = weather();
        if (view == null) return;
        // No usable forecast hides the whole tab content rather than showing partial values.
        if (weather == null) {
            view.setContentVisibility(View.GONE);
            return;
        }
        view.setContentVisibility(View.VISIBLE);
        // A new place starts its strips at the left.
        view.resetScrollPositions();
        Currently now = weather.getCurrently();
        DataDay today = weather.getDaily().getData().get(0);
        // Offset in milliseconds, as in effect now, applied to every time shown on this tab.
        int offset = AppUtils.getTimezoneOffset(weather.getTimezone());
        boolean hour12 = AppSettings.getInstance().is12HourFormat();
        String timePattern = hour12 ? "hh:mm a" : "HH:mm";

        List<DataHour> hours = new ArrayList<>();
        List<Integer> temperatures = new ArrayList<>();
        if (weather.getHourly() != null) {
            for (DataHour hour : weather.getHourly().getData()) {
                // Times are in seconds. An hour is skipped once it has ended: with now at 10:20,
                // the 09:00 entry ends at 10:00 and is dropped, while the 10:00 entry ends at
                // 11:00 and is kept. After 24 kept entries the loop keeps running but adds
                // nothing.
                if (hour.getTime() + 3600 <= now.getTime() || hours.size() == HOURS_SHOWN) continue;
                hours.add(hour);
                temperatures.add(degrees(hour.getTemperature()));
            }
        }
        List<DataDay> days = weather.getDaily().getData();
        // The sentinels are always replaced, because weather() guarantees at least one day.
        int weekMin = Integer.MAX_VALUE;
        int weekMax = Integer.MIN_VALUE;
        for (DataDay day : days) {
            weekMin = Math.min(weekMin, degrees(day.getTemperatureMin()));
            weekMax = Math.max(weekMax, degrees(day.getTemperatureMax()));
        }
        List<BarChartItem> bars = new ArrayList<>();
        for (DataDay day : days) {
            // Each bar carries the week's range so ChartDailyAdapter can scale every day on one
            // shared axis.
            bars.add(new BarChartItem(degrees(day.getTemperatureMin()), degrees(day.getTemperatureMax()), weekMin, weekMax));
        }

        view.showDate(now, offset);
        view.showCurrentWeather(now, today, 0);
        // Forecast times are in seconds, so they are multiplied by 1000 before formatting.
        view.showSunTimes(DateUtils.formatTime(today.getSunriseTime() * 1000L, offset, timePattern),
                DateUtils.formatTime(today.getSunsetTime() * 1000L, offset, timePattern));
        // The clock and the AM/PM marker are shown separately; in 24-hour mode the marker is
        // empty.
        view.showHourAndType(DateUtils.formatTime(now.getTime() * 1000L, offset, hour12 ? "hh:mm" : "HH:mm"),
                hour12 ? DateUtils.formatTime(now.getTime() * 1000L, offset, "a") : "");
        // The index is truncated for display, but its level is picked from the unrounded value.
        view.showUvIndex((int) now.getUvIndex() + " (" + AppUtils.getUvIndexLevel(context, now.getUvIndex()) + ")");
        view.showChanceOfRain(AppUtils.formatPrecipProbability(now.getPrecipProbability()));
        view.showHourly(hours);
        view.showTemperatureChart(temperatures);
        view.showDaily(days);
        view.showDailySummary(weather.getDaily().getSummary());
        view.showBarChart(bars);
        view.setHourlyIndex(0);
        view.setLockIcon(AppSettings.getInstance().isLockScreenEnabled());
        // The radar preview is reloaded on every address change so it follows the new coordinates.
        loadRadar();
    }

    private void loadRadar() {
        // The progress bar and placeholder are shown before each load; ChromeClient and WebClient
        // hide them as the page progresses.
        getView().setRadarProgressVisibility(View.VISIBLE);
        getView().setFakeRadarVisibility(View.VISIBLE);
        // The page address combines the stored radar type with the place's latitude and longitude.
        getView().loadRadarMap("https://maps.darksky.net/@" + AppSettings.getInstance().getRadarType() + ","
                + address.getLatitude() + "," + address.getLongitude() + ",7", new ChromeClient(), new WebClient());
    }

    @Override
    public void onRefreshRequested() {
        // Without an address there is nothing to request.
        if (address == null) return;
        new ForecastRequest(context, new WeatherRequestCallback() {
            @Override
            public void onSuccess(String message, long addressId) {
                // A MainCallback host reloads all its data itself; otherwise the saved address is
                // read back by id and redrawn here.
                if (context instanceof MainCallback) ((MainCallback) context).refreshData();
                else onAddressChanged(WeatherSdk.getInstance().getDataSource().getAddress(addressId));
            }

            @Override
            public void onFailure(String errorMessage, long addressId) {
                // On failure the tab keeps showing the forecast it already had.
                Logger.logError(errorMessage);
            }
        }).execute(address);
    }

    @Override
    public void onLockScreenClicked() {
        // Toggles the stored setting, then updates the icon and asks the host to refresh so other
        // screens match.
        boolean lock = !AppSettings.getInstance().isLockScreenEnabled();
        AppSettings.getInstance().setLockScreenEnabled(lock);
        if (getView() != null) getView().setLockIcon(lock);
        if (context instanceof MainCallback) ((MainCallback) context).refreshData();
    }

    @Override
    public void onWeatherDetailCurrentClicked() {
        WeatherEntity weather = weather();
        if (weather == null) return;
        // The current-weather dialog also gets today's daily entry and the place's offset.
        dialogs.showCurrentlyDialog(context, weather.getCurrently(), AppUtils.getTimezoneOffset(weather.getTimezone()),
                weather.getDaily().getData().get(0));
    }

    @Override
    public void onWeatherDetailClicked() {
        WeatherEntity weather = weather();
        if (weather == null) return;
        dialogs.showWeatherDetailDialog(context, weather, weather.getCurrently(), AppUtils.getTimezoneOffset(weather.getTimezone()));
    }

    @Override
    public void onItemClicked(int position) {
        WeatherEntity weather = weather();
        if (weather == null || getView() == null) return;
        // The position indexes the same daily list passed to showDaily, so taps map to the
        // matching day.
        getView().openHourlyByTime(address.getId(), weather.getDaily().getData().get(position));
    }

    @Override
    public void onRadarReturned() {
        // Reloads only when there is a view and a usable forecast, because loadRadar needs both.
        if (getView() != null && weather() != null) loadRadar();
    }
}
