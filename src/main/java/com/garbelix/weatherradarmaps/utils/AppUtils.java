/*
 * Stateless static helpers shared across screens: finding and redrawing this app's widgets,
 * mapping weather icon names and phases to resources, and turning raw forecast numbers into
 * display strings. Unit-dependent formatters read the current choice from AppSettings on each
 * call, so a change applies to the next string formatted. Time helpers take forecast times in
 * seconds and an IANA time zone id.
 */
package com.garbelix.weatherradarmaps.utils;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.data.AppSettings;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import weather.forecast.radar.meteo.weadile.R;

/**
 * Helpers the screens share. Weather values come in the service's units (°F, mph, inches per hour,
 * hPa) and are shown in the units AppSettings selects.
 */
public class AppUtils {
    /**
     * Eight icons, indexed by moonPhaseIndex, which only returns 0 to 7.
     */
    private static final int[] MOON_ICONS = {R.drawable.ic_moon_0, R.drawable.ic_moon_1, R.drawable.ic_moon_2,
            R.drawable.ic_moon_3, R.drawable.ic_moon_4, R.drawable.ic_moon_5, R.drawable.ic_moon_6, R.drawable.ic_moon_7};

    /** This app's widget providers, each with the ids of the widgets the user has placed. */
    private static Map<ComponentName, int[]> ownWidgets(Context context) {
        // Collects only providers whose package is this app's; with no AppWidgetManager the map
        // stays empty.
        Map<ComponentName, int[]> widgets = new HashMap<>();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (AppWidgetProviderInfo info : manager == null ? new ArrayList<AppWidgetProviderInfo>() : manager.getInstalledProviders()) {
            if (info.provider.getPackageName().equals(context.getPackageName())) {
                widgets.put(info.provider, manager.getAppWidgetIds(info.provider));
            }
        }
        return widgets;
    }

    /** Asks each of this app's widget providers to redraw its widgets. */
    public static void updateWidgets(Context context) {
        for (Map.Entry<ComponentName, int[]> provider : ownWidgets(context).entrySet()) {
            // Each broadcast targets one provider by component and carries all of its widget ids,
            // so every placed widget of that provider is redrawn.
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider.getKey())
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, provider.getValue()));
        }
    }

    /** Whether the user has placed any of this app's widgets. */
    public static boolean hasActiveWidgets(Context context) {
        for (int[] ids : ownWidgets(context).values()) {
            // A provider with an empty id array has no placed widgets and does not count.
            if (ids.length > 0) return true;
        }
        return false;
    }

    public static boolean isTextEmpty(TextView view) {
        // A missing view counts as empty.
        return view == null || view.getText().length() == 0;
    }

    /** Opens the app's page in the store. */
    public static void openRateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.store_app_url, context.getPackageName()))));
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int getWeatherIconRes(String icon, String summary) {
        // A missing icon name and any unknown name both fall back to the cloudy icon.
        if (icon == null) return R.drawable.ic_cloudy_max;
        switch (icon) {
            case "clear-day":
                return R.drawable.ic_clear_day;
            case "clear-night":
                return R.drawable.ic_clear_night;
            case "partly-cloudy-day":
                return R.drawable.ic_partly_cloudy_day;
            case "partly-cloudy-night":
                return R.drawable.ic_partly_cloudy_night;
            case "rain":
                return R.drawable.ic_rain;
            case "snow":
            case "sleet":
                return R.drawable.ic_snow;
            case "fog":
            case "wind":
                return R.drawable.ic_fog;
            default:
                return R.drawable.ic_cloudy_max;
        }
    }

    public static String getSummaryText(String summary, Context context) {
        // Null becomes an empty string so callers can set it on a view directly.
        return summary == null ? "" : summary;
    }

    public static String getDailySummaryText(String summary, Context context) {
        return getSummaryText(summary, context);
    }

    public static double fahrenheitToCelsius(double fahrenheit) {
        // Example: 50 °F becomes 18 * 5 / 9 = 10 °C.
        return (fahrenheit - 32) * 5 / 9;
    }

    /** A temperature given in °F, rounded, in the chosen unit, with a degree sign. */
    public static String formatTemperature(double fahrenheit) {
        double value = AppSettings.getInstance().isFahrenheit() ? fahrenheit : fahrenheitToCelsius(fahrenheit);
        // Example: 72.6 °F shows "73°" in Fahrenheit and "23°" in Celsius.
        return Math.round(value) + "°";
    }

    public static String formatDewPoint(double fahrenheit) {
        return formatTemperature(fahrenheit);
    }

    public static String formatFeelsLikeTemperature(double fahrenheit) {
        return formatTemperature(fahrenheit);
    }

    public static String getPrecipTypeText(Context context, String precipType) {
        // Any type other than snow or sleet, including null, is shown as rain.
        if ("snow".equals(precipType)) return context.getString(R.string.precip_snow);
        if ("sleet".equals(precipType)) return context.getString(R.string.precip_sleet);
        return context.getString(R.string.precip_rain);
    }

    public static String formatPrecipProbability(double probability) {
        // A 0 to 1 fraction shown as a whole percent: 0.456 gives "46%".
        return Math.round(probability * 100) + "%";
    }

    public static String getWindDirectionText(double bearing, Context context) {
        String[] directions = context.getResources().getStringArray(R.array.wind_directions);
        // The bearing is first normalised to 0..360, so -10 becomes 350, then divided into as many
        // equal sectors as the array has names. With 8 names, 350 / 45 = 7.78 rounds to 8, which
        // the modulo below wraps back to the first name.
        int index = (int) Math.round(((bearing % 360) + 360) % 360 / (360.0 / directions.length));
        return directions[index % directions.length];
    }

    public static String formatWindSpeed(Context context, double mph) {
        String unit = AppSettings.getInstance().getWindSpeedUnit();
        // The stored unit selects the conversion from mph; any other unit leaves the value in mph.
        // Example: 10 mph is 16.09344 km/h, shown by "#0.#" as 16.1.
        double value = AppSettings.WIND_KMH.equals(unit) ? mph * 1.609344
                : AppSettings.WIND_MS.equals(unit) ? mph * 0.44704 : mph;
        return new DecimalFormat("#0.#").format(value) + " " + unit;
    }

    public static String formatPrecipIntensity(Context context, double inchesPerHour, DecimalFormat format) {
        String unit = AppSettings.getInstance().getPrecipitationUnit();
        // Only the millimetre unit converts; 0.1 in/h becomes 2.54. The caller's format decides
        // the digits.
        double value = AppSettings.PRECIPITATION_MM.equals(unit) ? inchesPerHour * 25.4 : inchesPerHour;
        return format.format(value) + " " + unit + "/h";
    }

    public static String formatPressure(Context context, double hectopascals) {
        String unit = AppSettings.getInstance().getPressureUnit();
        if (AppSettings.PRESSURE_INHG.equals(unit)) {
            // Inches of mercury keep two decimals: 1013 hPa times 0.02953 is 29.914, shown as
            // 29.91.
            return new DecimalFormat("#0.00").format(hectopascals * 0.02953) + " " + unit;
        }
        // Millimetres of mercury and hPa are shown whole: 1013 hPa is 759.81 mmHg, rounded to 760.
        double value = AppSettings.PRESSURE_MMHG.equals(unit) ? hectopascals * 0.750062 : hectopascals;
        return Math.round(value) + " " + unit;
    }

    public static String getUvIndexLevel(Context context, double uvIndex) {
        // Below 3 gives 0, below 6 gives 1, below 8 gives 2, below 11 gives 3, and 11 and above
        // gives 4, so the levels array needs at least five entries.
        int level = uvIndex < 3 ? 0 : uvIndex < 6 ? 1 : uvIndex < 8 ? 2 : uvIndex < 11 ? 3 : 4;
        return context.getResources().getStringArray(R.array.uv_levels)[level];
    }

    /** Phase 0 is a new moon, 0.5 a full moon; the eight named phases are centred on their eighths. */
    private static int moonPhaseIndex(double moonPhase) {
        // Example: 0.5 * 8 = 4, the full moon; 0.95 * 8 = 7.6 rounds to 8, which wraps to 0, the
        // new moon.
        return (int) Math.round(moonPhase * 8) % 8;
    }

    public static String getMoonPhaseText(double moonPhase, Context context) {
        // The phase names array needs at least eight entries, one for each index.
        return context.getResources().getStringArray(R.array.moon_phases)[moonPhaseIndex(moonPhase)];
    }

    public static int getMoonPhaseIconRes(double moonPhase) {
        return MOON_ICONS[moonPhaseIndex(moonPhase)];
    }

    /** The place's current offset from UTC in milliseconds. */
    public static int getTimezoneOffset(String timezone) {
        // The offset is the one in effect now, not at the forecast time. An id Java does not
        // recognise gives GMT, which is a 0 offset.
        return TimeZone.getTimeZone(timezone).getOffset(System.currentTimeMillis());
    }

    /** The weekday of a time in seconds at the place, or "Today". */
    public static String getDayName(long time, String timezone, Context context) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        day.setTimeZone(TimeZone.getTimeZone(timezone));
        // Both dates are reduced to a year-month-day string in the place's zone, so "today" means
        // the place's calendar day, not the device's.
        if (day.format(new Date(time * 1000)).equals(day.format(new Date()))) {
            return context.getString(R.string.today);
        }
        SimpleDateFormat name = new SimpleDateFormat("EEEE", Locale.getDefault());
        name.setTimeZone(TimeZone.getTimeZone(timezone));
        // The input time is in seconds and is multiplied by 1000 before formatting.
        return name.format(new Date(time * 1000));
    }

    /** A date in the user's date format. */
    public static String formatDate(Context context, long millis) {
        // The pattern comes from settings, falling back to month/day/year, and is formatted with
        // the device locale in the device's time zone.
        return new SimpleDateFormat(AppSettings.getInstance().getDateFormat("MM/dd/yyyy"), Locale.getDefault())
                .format(new Date(millis));
    }
}
