/*
 * Robolectric tests of how AppUtils formats weather values and names directions, moon phases and
 * UV levels, and of how the weather SDK's data source stores places and their weather. All tests
 * share the AppSettings singleton. Each test checks values under the units in force at its start,
 * then changes units and checks again.
 */
package com.garbelix.weatherradarmaps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.garbelix.weatherradarmaps.TestSupport;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;

import java.text.DecimalFormat;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppSettings settings = AppSettings.getInstance();

    @Test
    public void temperaturesFollowTheChosenUnit() {
        // Under the starting setting, 50 prints unchanged. After the switch, (50 - 32) × 5 / 9 =
        // 10, and a dew point of 0 gives -17.8, shown as -18.
        assertEquals("50°", AppUtils.formatTemperature(50));
        settings.setFahrenheit(false);
        assertEquals("10°", AppUtils.formatTemperature(50));
        assertEquals("-18°", AppUtils.formatDewPoint(0));
    }

    @Test
    public void windPressureAndPrecipitationFollowTheirUnits() {
        DecimalFormat format = new DecimalFormat("#0.##");
        assertEquals("10 mph", AppUtils.formatWindSpeed(context, 10));
        // Pressure is rounded to a whole number, so 1016.4 shows as 1016.
        assertEquals("1016 hPa", AppUtils.formatPressure(context, 1016.4));
        assertEquals("0.1 in/h", AppUtils.formatPrecipIntensity(context, 0.1, format));
        settings.setWindSpeedUnit(AppSettings.WIND_KMH);
        settings.setPressureUnit(AppSettings.PRESSURE_INHG);
        settings.setPrecipitationUnit(AppSettings.PRECIPITATION_MM);
        // 10 mph × 1.609 ≈ 16.09, shown as 16.1 km/h; 1016.4 hPa × 0.02953 ≈ 30.01 inHg; 0.1 in ×
        // 25.4 = 2.54 mm.
        assertEquals("16.1 km/h", AppUtils.formatWindSpeed(context, 10));
        assertEquals("30.01 inHg", AppUtils.formatPressure(context, 1016.4));
        assertEquals("2.54 mm/h", AppUtils.formatPrecipIntensity(context, 0.1, format));
        settings.setWindSpeedUnit(AppSettings.WIND_MS);
        settings.setPressureUnit(AppSettings.PRESSURE_MMHG);
        // 10 mph × 0.447 ≈ 4.47, shown as 4.5 m/s; 1016.4 × 0.750 ≈ 762.3, shown as 762 mmHg.
        assertEquals("4.5 m/s", AppUtils.formatWindSpeed(context, 10));
        assertEquals("762 mmHg", AppUtils.formatPressure(context, 1016.4));
    }

    @Test
    public void directionsPhasesAndLevelsWrapAtTheirEnds() {
        // 350° lies past the last sector and must wrap back to N.
        assertEquals("N", AppUtils.getWindDirectionText(350, context));
        assertEquals("SW", AppUtils.getWindDirectionText(225, context));
        // A phase of 0.97, near 1, wraps round to new moon.
        assertEquals("New moon", AppUtils.getMoonPhaseText(0.97, context));
        assertEquals("Full moon", AppUtils.getMoonPhaseText(0.5, context));
        assertEquals("Moderate", AppUtils.getUvIndexLevel(context, 5.9));
        assertEquals("Extreme", AppUtils.getUvIndexLevel(context, 11));
    }

    @Test
    public void theDataSourceKeepsPlacesAndTheirWeather() throws Exception {
        Address saved = TestSupport.saveSamplePlace();
        // Ids are handed out in order, so this one must be the saved id plus one.
        long second = WeatherSdk.getInstance().getDataSource().addAddress(new Address("Other", 1, 2));
        WeatherSdk.getInstance().getDataSource().saveWeatherEntity(saved.getId(), 100, new JSONObject("{\"hourly\":{\"data\":[]}}"));
        WeatherSdk.getInstance().init(context, "http://127.0.0.1:1/");
        Address again = WeatherSdk.getInstance().getDataSource().getAddress(saved.getId());
        assertEquals("Springfield", again.getAddressName());
        // The stored JSON had an empty hourly list, yet 24 hourly entries are expected when it is
        // read back.
        assertEquals(24, again.getWeatherEntity().getHourly().getData().size());
        assertEquals(saved.getId() + 1, second);
        assertNull(WeatherSdk.getInstance().getDataSource().getAddress(second).getWeatherEntity());
        assertEquals(true, WeatherSdk.getInstance().getDataSource().getWeatherEntity(saved.getId(), 100).getIsHourlyByTime());
        // Weather is found by address id and the second number together: 100 was saved, 200 was
        // not.
        assertNull(WeatherSdk.getInstance().getDataSource().getWeatherEntity(saved.getId(), 200));
    }
}
