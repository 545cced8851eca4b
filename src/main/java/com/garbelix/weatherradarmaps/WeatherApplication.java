/*
 * Runs once per process before any activity starts, so screens can use AppSettings.getInstance and
 * the weather SDK right away.
 */
package com.garbelix.weatherradarmaps;

import android.app.Application;

import com.garbelix.weatherradarmaps.data.AppSettings;
import com.jndwork.weathersdk.WeatherSdk;

import weather.forecast.radar.meteo.weadile.R;

/**
 * Sets up the settings and the weather SDK, which reaches the weather service at the address the
 * weather_service_url setting names.
 */
public class WeatherApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Settings are set up first; MainActivity later calls AppSettings.getInstance with no null
        // check.
        AppSettings.init(this);
        WeatherSdk.getInstance().init(this, getString(R.string.weather_service_url));
    }
}
