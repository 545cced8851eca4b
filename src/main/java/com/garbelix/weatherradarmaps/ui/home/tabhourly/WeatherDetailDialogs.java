/*
 * Builds and shows three untitled dialogs that fill the screen width: current conditions, extra
 * current readings with sun and moon data, and a single forecast day or hour. Each method inflates
 * its layout on its first call, caches the root and its child views in fields, and reuses them on
 * later calls, so the views keep the Context of that first inflation. Before each showing, the
 * cached root is detached from any earlier parent, filled from the passed data, and set as the
 * content of a new Dialog whose window is centred. Text is formatted through AppUtils and
 * DateUtils and follows the AppSettings choices for units and 12- or 24-hour time.
 */
package com.garbelix.weatherradarmaps.ui.home.tabhourly;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Logger;
import com.jndwork.weathersdk.models.weather.Currently;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.utils.DateUtils;

import java.text.DecimalFormat;

import weather.forecast.radar.meteo.weadile.R;

public class WeatherDetailDialogs {
    /**
     * Cached child views of the three layouts, each null until the method that owns its layout
     * first runs. The item-prefixed fields, plus a few others, belong to the day/hour dialog.
     */
    private ImageView moonPhaseIcon;
    /**
     * Root of the detail layout; when it is non-null, all the fields looked up from it have been
     * set.
     */
    private View detailView;
    private TextView itemSummaryText;
    private TextView itemPrecipitationText;
    private TextView itemHumidityText;
    private TextView timeText;
    private TextView itemChanceOfRainText;
    private TextView dateHourlyText;
    private TextView windSpeedText;
    private TextView feelsLikeText;
    private TextView itemDewPointText;
    private TextView itemMaxTempText;
    private TextView itemCloudCoverText;
    private TextView windDirectionText;
    private TextView itemPressureText;
    private TextView itemTemperatureText;
    private TextView unitTypeText;
    private TextView itemUvIndexText;
    private TextView itemMinTempText;
    private TextView dayText;
    private TextView ozoneText;
    private TextView itemMoonPhaseText;
    private ImageView itemWeatherIcon;
    private LinearLayout temperatureLayout;
    private LinearLayout minMaxLayout;
    private TextView dateText;
    private TextView hourText;
    private TextView unitText;
    private TextView maxTempText;
    private TextView temperatureText;
    private TextView minTempText;
    private TextView rainProbabilityText;
    private TextView windText;
    private TextView summaryText;
    private TextView humidityText;
    private TextView chanceOfRainText;
    private TextView precipitationText;
    private TextView apparentTempText;
    private TextView sunriseText;
    private TextView dewPointText;
    private TextView cloudCoverText;
    private TextView uvIndexText;
    private TextView pressureText;
    private TextView sunsetText;
    private TextView moonPhaseText;
    private ImageView weatherIcon;
    private ImageView detailCloseButton;
    private ImageView summaryIcon;
    /**
     * Root of the current-conditions layout; when it is non-null, all the child fields looked up
     * from it have been set.
     */
    private View currentlyDialogView;
    private ImageView closeButton;
    private View itemCloseButton;
    /**
     * Root of the day/hour layout, shared by both variants of showHourlyItemDialog.
     */
    private View hourlyItemView;

    /**
     * Shows current conditions, with today's high and low taken from data. timeFormat is passed
     * unchanged to DateUtils, in the same position where showHourlyItemDialog passes a timezone
     * offset.
     */
    public void showCurrentlyDialog(Context context, Currently currently, int timeFormat, DataDay data) {
        // Inflated with a null parent, so the layout's own root layout attributes are not applied.
        // The window attributes set after show() control the width instead.
        if (currentlyDialogView == null) {
            currentlyDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_detail_currently, null);

            dateText = currentlyDialogView.findViewById(R.id.tvDate);
            hourText = currentlyDialogView.findViewById(R.id.tvHour);
            temperatureText = currentlyDialogView.findViewById(R.id.tvTemperature);
            unitText = currentlyDialogView.findViewById(R.id.tvTypeTemperature);
            maxTempText = currentlyDialogView.findViewById(R.id.tvMaxTemperature);
            minTempText = currentlyDialogView.findViewById(R.id.tvMinTemperature);
            rainProbabilityText = currentlyDialogView.findViewById(R.id.tv_rain_probability);
            windText = currentlyDialogView.findViewById(R.id.tvWind);
            summaryText = currentlyDialogView.findViewById(R.id.tvSummary);
            summaryIcon = currentlyDialogView.findViewById(R.id.iv_summary);

            closeButton = currentlyDialogView.findViewById(R.id.iv_close_dialog);
        }

        try {
            // The cached view is reused, so detach it from a previous dialog first
            if (currentlyDialogView.getParent() != null)
                ((ViewGroup) currentlyDialogView.getParent()).removeAllViews();

            // The icon is chosen from both the icon key and the summary text.
            int resIdSummary = AppUtils.getWeatherIconRes(currently.getIcon(), currently.getSummary());
            summaryIcon.setImageResource(resIdSummary);
            // Multiplying by 1000L turns the timestamp from seconds into milliseconds and keeps
            // the math in long arithmetic, for example 1,700,000,000 s becomes 1,700,000,000,000
            // ms.
            dateText.setText(DateUtils.formatDate(context, currently.getTime() * 1000L, timeFormat));
            // Shows the device's current clock time, not the forecast timestamp. The pattern gives
            // 14:05 or 02:05 PM, depending on the 12-hour setting.
            hourText.setText(DateUtils.formatTime(System.currentTimeMillis(), timeFormat, AppSettings.getInstance().is12HourFormat() ? "hh:mm a" : "HH:mm"));
            summaryText.setText(AppUtils.getSummaryText(currently.getSummary(), context));

            // If data is null, this throws, the outer catch logs it, and no dialog is shown.
            maxTempText.setText(AppUtils.formatTemperature(data.getTemperatureMax()));
            temperatureText.setText(AppUtils.formatTemperature(currently.getTemperature()));
            minTempText.setText(AppUtils.formatTemperature(data.getTemperatureMin()));

            // Sets only the unit letter; the numbers come from AppUtils.formatTemperature.
            if (AppSettings.getInstance().isFahrenheit()) {
                unitText.setText("F");
            } else {
                unitText.setText("C");
            }

            // Puts the precipitation type in parentheses, followed directly by the formatted
            // probability, with no space between them.
            String rainProbability = "(" + AppUtils.getPrecipTypeText(context, currently.getPrecipType()) + ")" +
                    AppUtils.formatPrecipProbability(currently.getPrecipProbability());

            rainProbabilityText.setText(rainProbability);
            windText.setText(AppUtils.getWindDirectionText(currently.getWindBearing(), context));
            // Appends to the direction text set just above, giving direction, a space, then speed.
            windText.append(" " + AppUtils.formatWindSpeed(context, currently.getWindSpeed()));

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(currentlyDialogView);
            // The window attributes are replaced after show(). Current values are copied first,
            // then width is forced to the parent, height to the content, and gravity to centre.
            dialog.show();

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);

            // setOnClickListener replaces the previous listener on the cached button, so the
            // button dismisses only the dialog from the latest call.
            closeButton.setOnClickListener(view -> {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            });
        } catch (Exception e) {
            // Any failure while filling or showing is logged, and the remaining steps do not run.
            Logger.logException(e);
        }
    }

    /**
     * Shows current readings plus sunrise, sunset and moon phase from the first daily entry of
     * weatherEntity. format is passed to DateUtils as in showCurrentlyDialog.
     */
    public void showWeatherDetailDialog(Context context, WeatherEntity weatherEntity, Currently currently, int format) {
        if (detailView == null) {
            detailView = LayoutInflater.from(context).inflate(R.layout.dialog_weather_detail, null);

            humidityText = detailView.findViewById(R.id.tvHumidity);
            chanceOfRainText = detailView.findViewById(R.id.tv_chance_of_rain);
            precipitationText = detailView.findViewById(R.id.tvPrecipitation);
            apparentTempText = detailView.findViewById(R.id.tvWillHome);
            sunriseText = detailView.findViewById(R.id.tvSunrise);
            dewPointText = detailView.findViewById(R.id.tvDewPoint);
            cloudCoverText = detailView.findViewById(R.id.tvCloudCover);
            uvIndexText = detailView.findViewById(R.id.tv_uv_index);
            pressureText = detailView.findViewById(R.id.tvPressure);
            sunsetText = detailView.findViewById(R.id.tvSunset);
            moonPhaseText = detailView.findViewById(R.id.tv_moon_phases);
            weatherIcon = detailView.findViewById(R.id.ivWeatherHome);
            moonPhaseIcon = detailView.findViewById(R.id.iv_moon_phases);

            detailCloseButton = detailView.findViewById(R.id.iv_close_dialog);
        }

        try {
            // Removes the cached view from the earlier dialog's content so it can be added to the
            // new one.
            if (detailView.getParent() != null)
                ((ViewGroup) detailView.getParent()).removeAllViews();

            int resIdSummary = AppUtils.getWeatherIconRes(currently.getIcon(), currently.getSummary());

            // A fraction from 0 to 1 becomes a rounded percent, for example 0.473 becomes 47.3,
            // rounds to 47, and shows "47%".
            String cloudCover = String.valueOf(Math.round(currently.getCloudCover() * 100)) + "%";
            cloudCoverText.setText(cloudCover);
            weatherIcon.setImageResource(resIdSummary);

            humidityText.setText(String.valueOf(Math.round(currently.getHumidity() * 100.0)) + "%");
            dewPointText.setText(AppUtils.formatDewPoint(currently.getDewPoint()));

            // The apparent temperature is treated as Fahrenheit from the source. It is shown
            // rounded as it is under the Fahrenheit setting and converted before rounding
            // otherwise.
            if (AppSettings.getInstance().isFahrenheit()) {
                apparentTempText.setText(String.valueOf(Math.round(currently.getApparentTemperature())));
            } else {
                apparentTempText.setText(String.valueOf(Math.round(AppUtils.fahrenheitToCelsius(currently.getApparentTemperature()))));
            }

            // Keeps at least one whole digit and up to six fraction digits and drops trailing
            // zeros, so 0.25 shows "0.25" and 3.0 shows "3".
            DecimalFormat decimalFormat = new DecimalFormat("#0.######");

            precipitationText.setText(AppUtils.formatPrecipIntensity(context, currently.getPrecipIntensity(), decimalFormat));
            pressureText.setText(AppUtils.formatPressure(context, currently.getPressure()));

            // The int cast truncates the shown number while the level uses the full value, so 5.8
            // shows as 5 with the level for 5.8.
            String uvIndex = String.valueOf((int)currently.getUvIndex()) + " (" + AppUtils.getUvIndexLevel(context, currently.getUvIndex()) + ")";
            uvIndexText.setText(uvIndex);

            String rainProbability = "(" + AppUtils.getPrecipTypeText(context, currently.getPrecipType()) + ")" +
                    AppUtils.formatPrecipProbability(currently.getPrecipProbability());
            chanceOfRainText.setText(rainProbability);

            // Uses index 0 of the daily data. A null daily block or an empty list throws here, the
            // catch logs it, and no dialog is shown.
            if (AppSettings.getInstance().is12HourFormat() == false) {
                sunriseText.setText(DateUtils.formatTime(weatherEntity.getDaily().getData().get(0).getSunriseTime() * 1000L, format, "HH:mm"));
                sunsetText.setText(DateUtils.formatTime(weatherEntity.getDaily().getData().get(0).getSunsetTime() * 1000L, format, "HH:mm"));
            } else {
                sunriseText.setText(DateUtils.formatTime(weatherEntity.getDaily().getData().get(0).getSunriseTime() * 1000L, format, "hh:mm a"));
                sunsetText.setText(DateUtils.formatTime(weatherEntity.getDaily().getData().get(0).getSunsetTime() * 1000L, format, "hh:mm a"));
            }

            // The moon text and the moon icon both come from the same first-day moon phase.
            moonPhaseText.setText(AppUtils.getMoonPhaseText(weatherEntity.getDaily().getData().get(0).getMoonPhase(), context));
            moonPhaseIcon.setImageResource(AppUtils.getMoonPhaseIconRes(weatherEntity.getDaily().getData().get(0).getMoonPhase()));

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(detailView);
            // The dialog is created and shown on each call; only the content view is reused.
            dialog.show();

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);

            // Replaced on each call, so it closes the newest dialog.
            detailCloseButton.setOnClickListener(view -> {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Shows one forecast slot. A non-null dataDay wins and fills the day variant with a min/max
     * row, date text and the day's own moon phase. Otherwise a non-null dataHour fills the hour
     * variant with one temperature, clock time and the moonPhase argument. With both null, only
     * the default icon is set and the other views keep whatever the last call wrote. Unlike the
     * other two methods, this one has no try/catch, so exceptions reach the caller.
     */
    public void showHourlyItemDialog(Context context, DataDay dataDay,
                                     DataHour dataHour,
                                     String timezone,
                                     double moonPhase) {
        // The timezone is turned into the offset that DateUtils uses for every date and time text
        // in this dialog.
        int timeFormat = AppUtils.getTimezoneOffset(timezone);

        // Inflated once and then reused for both day and hour slots.
        if (hourlyItemView == null) {
            hourlyItemView = LayoutInflater.from(context).inflate(R.layout.dialog_weather_detail_item, null);

            itemSummaryText = hourlyItemView.findViewById(R.id.tv_summary_item);
            timeText = hourlyItemView.findViewById(R.id.tvTimeHour);
            dateHourlyText = hourlyItemView.findViewById(R.id.tvDateHourly);
            itemHumidityText = hourlyItemView.findViewById(R.id.tvHumidity);
            itemChanceOfRainText = hourlyItemView.findViewById(R.id.tv_chance_of_rain);
            itemPrecipitationText = hourlyItemView.findViewById(R.id.tvPrecipitation);
            windSpeedText = hourlyItemView.findViewById(R.id.tvWidSpeed);
            feelsLikeText = hourlyItemView.findViewById(R.id.tvWillChill);
            itemDewPointText = hourlyItemView.findViewById(R.id.tvDewPoint);
            itemCloudCoverText = hourlyItemView.findViewById(R.id.tvCloudCover);
            itemPressureText = hourlyItemView.findViewById(R.id.tvPressure);
            itemWeatherIcon = hourlyItemView.findViewById(R.id.ivWeather);
            itemTemperatureText = hourlyItemView.findViewById(R.id.tvTemperature);
            itemMinTempText = hourlyItemView.findViewById(R.id.tvMinTemperature);
            itemMaxTempText = hourlyItemView.findViewById(R.id.tvMaxTemperature);
            windDirectionText = hourlyItemView.findViewById(R.id.tvWindDrect);
            dayText = hourlyItemView.findViewById(R.id.tvDay);
            unitTypeText = hourlyItemView.findViewById(R.id.tvTypeTemperature);
            temperatureLayout = hourlyItemView.findViewById(R.id.llTemperature);
            minMaxLayout = hourlyItemView.findViewById(R.id.llMinMaxTemperature);
            ozoneText = hourlyItemView.findViewById(R.id.tv_ozone);
            itemUvIndexText = hourlyItemView.findViewById(R.id.tv_uv_index);
            itemMoonPhaseText = hourlyItemView.findViewById(R.id.tv_moon_phases);

            itemCloseButton = hourlyItemView.findViewById(R.id.iv_close_dialog);
        }

        // Allows up to five fraction digits here, one fewer than the detail dialog.
        DecimalFormat decimalFormat = new DecimalFormat("#0.#####");
        // Fallback icon that is kept when both dataDay and dataHour are null.
        int weatherIconRes = R.drawable.ic_cloudy_max;

        if (dataDay != null) {
            // Both branches set all four toggled views (dayText, temperatureLayout, minMaxLayout,
            // itemTemperatureText), so the state from a day call does not carry into an hour call,
            // or the other way round.
            dayText.setVisibility(View.VISIBLE);
            temperatureLayout.setVisibility(View.GONE);
            minMaxLayout.setVisibility(View.VISIBLE);

            // For a day, "feels like" uses the day's maximum apparent temperature.
            feelsLikeText.setText(AppUtils.formatFeelsLikeTemperature(dataDay.getApparentTemperatureMax()));
            itemDewPointText.setText(AppUtils.formatDewPoint(dataDay.getDewPoint()));
            itemMaxTempText.setText(AppUtils.formatTemperature(dataDay.getTemperatureMax()));
            itemMinTempText.setText(AppUtils.formatTemperature(dataDay.getTemperatureMin()));
            itemPrecipitationText.setText(AppUtils.formatPrecipIntensity(context, dataDay.getPrecipIntensity(), decimalFormat));
            itemPressureText.setText(AppUtils.formatPressure(context, dataDay.getPressure()));
            windSpeedText.setText(AppUtils.formatWindSpeed(context, dataDay.getWindSpeed()));

            String uvIndex = String.valueOf((int)dataDay.getUvIndex()) + " (" + AppUtils.getUvIndexLevel(context, dataDay.getUvIndex()) + ")";
            itemUvIndexText.setText(uvIndex);

            // Adds a space before the percent sign, unlike the detail dialog, for example 0.6
            // becomes 60 and shows "60 %".
            itemCloudCoverText.setText(Math.round(dataDay.getCloudCover() * 100) + " %");
            String day = AppUtils.getDayName(dataDay.getTime(), timezone, context);
            itemSummaryText.setText(AppUtils.getDailySummaryText(dataDay.getSummary(), context));
            // dayText is emptied. The day name goes into dateHourlyText, and timeText holds the
            // date in the pattern from AppSettings.getDateFormat.
            dayText.setText("");
            dateHourlyText.setText(day);
            timeText.setText(DateUtils.formatTime(dataDay.getTime() * 1000L, timeFormat, AppSettings.getInstance().getDateFormat("MM/dd/yyyy")));
            itemHumidityText.setText(String.valueOf(Math.round(dataDay.getHumidity() * 100.0)) + " %");
            itemTemperatureText.setVisibility(View.GONE);

            windDirectionText.setText(AppUtils.getWindDirectionText(dataDay.getWindBearing(), context));
            itemMoonPhaseText.setText(AppUtils.getMoonPhaseText(dataDay.getMoonPhase(), context));

            String rainProbability = "(" + AppUtils.getPrecipTypeText(context, dataDay.getPrecipType()) + ")" +
                    AppUtils.formatPrecipProbability(dataDay.getPrecipProbability());
            // The text starts with "(", so trim can only remove trailing whitespace from the
            // formatted probability.
            itemChanceOfRainText.setText(rainProbability.trim());
            // The raw ozone number is joined with the localized Dobson unit string.
            ozoneText.setText(dataDay.getOzone() + " " + context.getString(R.string.unit_dobson));
            weatherIconRes = AppUtils.getWeatherIconRes(dataDay.getIcon(), dataDay.getSummary());
        } else if (dataHour != null) {
            dayText.setVisibility(View.GONE);
            temperatureLayout.setVisibility(View.VISIBLE);
            itemTemperatureText.setVisibility(View.VISIBLE);
            minMaxLayout.setVisibility(View.GONE);

            feelsLikeText.setText(AppUtils.formatFeelsLikeTemperature(dataHour.getApparentTemperature()));
            itemDewPointText.setText(AppUtils.formatDewPoint(dataHour.getDewPoint()));
            itemTemperatureText.setText(AppUtils.formatTemperature(dataHour.getTemperature()));

            if (AppSettings.getInstance().isFahrenheit()) {
                unitTypeText.setText("F");
            } else {
                unitTypeText.setText("C");
            }

            itemPrecipitationText.setText(AppUtils.formatPrecipIntensity(context, dataHour.getPrecipIntensity(), decimalFormat));
            itemPressureText.setText(AppUtils.formatPressure(context, dataHour.getPressure()));
            windSpeedText.setText(AppUtils.formatWindSpeed(context, dataHour.getWindSpeed()));

            String uvIndex = String.valueOf((int)dataHour.getUvIndex()) + " (" + AppUtils.getUvIndexLevel(context, dataHour.getUvIndex()) + ")";
            itemUvIndexText.setText(uvIndex);

            // Shows the hour's own time in 24-hour HH:mm or 12-hour hh:mm a, depending on the
            // setting.
            if (AppSettings.getInstance().is12HourFormat() == false) {
                timeText.setText(DateUtils.formatTime(dataHour.getTime() * 1000L, timeFormat, "HH:mm"));
            } else {
                timeText.setText(DateUtils.formatTime(dataHour.getTime() * 1000L, timeFormat, "hh:mm a"));
            }

            itemSummaryText.setText(AppUtils.getSummaryText(dataHour.getSummary(), context));
            // The date line uses the same timestamp and offset as the time above it.
            dateHourlyText.setText(DateUtils.formatDate(context, dataHour.getTime() * 1000L, timeFormat));
            itemCloudCoverText.setText(String.valueOf(Math.round(dataHour.getCloudCover() * 100.0)) + " %");
            itemHumidityText.setText(String.valueOf(Math.round(dataHour.getHumidity() * 100.0)) + " %");
            windDirectionText.setText(AppUtils.getWindDirectionText(dataHour.getWindBearing(), context));
            // The moon phase comes from the caller's moonPhase argument, not from dataHour.
            itemMoonPhaseText.setText(AppUtils.getMoonPhaseText(moonPhase, context));

            String rainProbability = "(" + AppUtils.getPrecipTypeText(context, dataHour.getPrecipType()) + ")" +
                    AppUtils.formatPrecipProbability(dataHour.getPrecipProbability());
            itemChanceOfRainText.setText(rainProbability.trim());
            ozoneText.setText(dataHour.getOzone() + " " + context.getString(R.string.unit_dobson));
            weatherIconRes = AppUtils.getWeatherIconRes(dataHour.getIcon(), dataHour.getSummary());
        }

        // Set after the branches so the fallback icon applies when neither dataDay nor dataHour
        // was given.
        itemWeatherIcon.setImageResource(weatherIconRes);

        // Detaches the cached view from the last dialog before it becomes the content of a new
        // one.
        if (hourlyItemView.getParent() != null)
            ((ViewGroup) hourlyItemView.getParent()).removeAllViews();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(hourlyItemView);
        dialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        // Replaced on each call, so the close button acts only on the dialog from this call.
        itemCloseButton.setOnClickListener(view -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Logger.logException(e);
            }
        });
    }
}
