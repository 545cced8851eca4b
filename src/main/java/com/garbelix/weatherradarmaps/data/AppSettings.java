/*
 * Wraps a private preferences file named app_settings in one process-wide instance, which
 * WeatherApplication creates through init. Each getter reads its own key with a fixed default.
 * Each setter goes through put, which stores the value with apply. The unit strings below are both
 * what the unit getters return and what their setters expect.
 */
package com.garbelix.weatherradarmaps.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbelix.weatherradarmaps.utils.radar.RadarUtils;

/**
 * The user's settings, kept in SharedPreferences. Units are those the weather service does not use
 * by default: the service's own are °F, mph, in and hPa.
 */
public class AppSettings {
    /**
     * These strings are the stored values, so changing one leaves values users saved earlier
     * matching no constant.
     */
    public static final String WIND_MPH = "mph";
    public static final String WIND_KMH = "km/h";
    public static final String WIND_MS = "m/s";
    public static final String PRESSURE_HPA = "hPa";
    public static final String PRESSURE_INHG = "inHg";
    public static final String PRESSURE_MMHG = "mmHg";
    public static final String PRECIPITATION_IN = "in";
    public static final String PRECIPITATION_MM = "mm";

    /**
     * Null until init runs; a second init replaces it with a new wrapper over the same file.
     */
    private static AppSettings instance;
    private final SharedPreferences preferences;

    private AppSettings(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context outlives any activity, so holding it here keeps no screen alive.
        instance = new AppSettings(context.getApplicationContext());
    }

    public static AppSettings getInstance() {
        return instance;
    }

    /**
     * Only Boolean and String values are handled: anything else is cast to String and throws
     * ClassCastException. Each key must keep one type, because SharedPreferences throws
     * ClassCastException when getBoolean meets a String.
     */
    private void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, (String) value);
        // apply updates the in-memory values at once, so the next getter sees the change, and
        // writes to disk in the background.
        editor.apply();
    }

    /**
     * Until the user chooses, the defaults are Fahrenheit, mph, hPa, inches and the 12-hour clock.
     */
    public boolean isFahrenheit() {
        return preferences.getBoolean("fahrenheit", true);
    }

    public void setFahrenheit(boolean fahrenheit) {
        put("fahrenheit", fahrenheit);
    }

    public String getWindSpeedUnit() {
        return preferences.getString("wind_speed_unit", WIND_MPH);
    }

    public void setWindSpeedUnit(String unit) {
        put("wind_speed_unit", unit);
    }

    public String getPressureUnit() {
        return preferences.getString("pressure_unit", PRESSURE_HPA);
    }

    public void setPressureUnit(String unit) {
        put("pressure_unit", unit);
    }

    public String getPrecipitationUnit() {
        return preferences.getString("precipitation_unit", PRECIPITATION_IN);
    }

    public void setPrecipitationUnit(String unit) {
        put("precipitation_unit", unit);
    }

    public boolean is12HourFormat() {
        return preferences.getBoolean("hour_12", true);
    }

    public void set12HourFormat(boolean hour12) {
        put("hour_12", hour12);
    }

    /**
     * The caller supplies the default pattern; nothing is stored until setDateFormat runs.
     */
    public String getDateFormat(String defaultPattern) {
        return preferences.getString("date_format", defaultPattern);
    }

    public void setDateFormat(String pattern) {
        put("date_format", pattern);
    }

    public String getRadarType() {
        // The default is read from RadarUtils.defaultRadarType on every call.
        return preferences.getString("radar_type", RadarUtils.defaultRadarType);
    }

    public void setRadarType(String radarType) {
        put("radar_type", radarType);
    }

    /**
     * The notification, news, layout, lock screen and background switches all default to off.
     */
    public boolean isDailyNotificationEnabled() {
        return preferences.getBoolean("daily_notification", false);
    }

    public void setDailyNotificationEnabled(boolean enabled) {
        put("daily_notification", enabled);
    }

    public boolean isOngoingNotificationEnabled() {
        return preferences.getBoolean("ongoing_notification", false);
    }

    public void setOngoingNotificationEnabled(boolean enabled) {
        put("ongoing_notification", enabled);
    }

    public boolean isDailyWeatherNewsEnabled() {
        return preferences.getBoolean("daily_weather_news", false);
    }

    public void setDailyWeatherNewsEnabled(boolean enabled) {
        put("daily_weather_news", enabled);
    }

    public boolean isWideLayout() {
        return preferences.getBoolean("wide_layout", false);
    }

    public boolean isLockScreenEnabled() {
        return preferences.getBoolean("lock_screen", false);
    }

    public void setLockScreenEnabled(boolean enabled) {
        put("lock_screen", enabled);
    }

    public boolean isDarkBackground() {
        return preferences.getBoolean("dark_background", false);
    }

    public void setDarkBackground(boolean dark) {
        put("dark_background", dark);
    }
}
