/*
 * Tests the hourly screens against the sample forecast served locally. setUp gives every test a
 * fresh service and a saved sample place, and tearDown stops the service so the next test can
 * start its own. The tab fragment is handed the stored place directly, while HourlyByTimeFragment
 * gets its day from the service, which is why only that test waits for the list to fill. The last
 * test removes the active network before the screen opens.
 */
package com.garbelix.weatherradarmaps.ui.home.hourly;

import static com.garbelix.weatherradarmaps.TestSupport.host;
import static com.garbelix.weatherradarmaps.TestSupport.idle;
import static com.garbelix.weatherradarmaps.TestSupport.saveSamplePlace;
import static com.garbelix.weatherradarmaps.TestSupport.startService;
import static com.garbelix.weatherradarmaps.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.ui.home.tabhourly.HourlyFragment;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weather.forecast.radar.meteo.weadile.R;
import weatherservice.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class HourlyScreensTest {
    private WeatherService service;
    private Address place;

    @Before
    public void setUp() throws Exception {
        // The service has to be running before the place is saved, because startService also sets
        // up the SDK that owns the store.
        service = startService();
        place = saveSamplePlace();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    @Test
    public void hourlyTabListsHoursAndOpensTheirDetail() {
        // With the dark background on, this tab still expects dark text (0xFF212121) in its rows,
        // while the by-time screen expects white.
        AppSettings.getInstance().setDarkBackground(true);
        HourlyFragment fragment = HourlyFragment.newInstance();
        AppCompatActivity activity = host(fragment);
        fragment.loadAddress(place);
        RecyclerView list = activity.findViewById(R.id.rvHour);
        // The sample forecast gives 24 hourly rows.
        assertEquals(24, list.getChildCount());
        // Row 14 is the hour whose sample values, 48° and 70% rain, the asserts below expect.
        TextView temperature = list.getChildAt(14).findViewById(R.id.tv_hour_temperature);
        assertEquals("48°", temperature.getText().toString());
        assertEquals(0xFF212121, temperature.getCurrentTextColor());
        list.getChildAt(14).performClick();
        // Clicking a row opens a detail dialog, and ShadowDialog returns the most recently shown
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Light Rain", ((TextView) dialog.findViewById(R.id.tv_summary_item)).getText().toString());
        assertEquals("(Rain)70%", ((TextView) dialog.findViewById(R.id.tv_chance_of_rain)).getText().toString());
    }

    @Test
    public void hourlyByTimeShowsTheDayTheServiceAnswers() throws Exception {
        AppSettings.getInstance().setDarkBackground(true);
        // The first daily entry of the stored forecast is the day the screen is asked for.
        DataDay day = place.getWeatherEntity().getDaily().getData().get(0);
        AppCompatActivity activity = host(HourlyByTimeFragment.newInstance(place.getId(), day));
        assertEquals("Springfield", ((TextView) activity.findViewById(R.id.tv_address_name)).getText().toString());
        // Only the start of the header is checked; the rest of the date is not.
        assertTrue(((TextView) activity.findViewById(R.id.tv_hourly_time)).getText().toString().startsWith("Hourly weather 12/"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_dark_background).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rvHour);
        // The list fills only after the service answers on another thread, so the test polls
        // instead of running a single idle.
        waitFor(() -> list.getChildCount() == 24);
        TextView time = list.getChildAt(0).findViewById(R.id.tv_hour_time);
        // The first hour is midnight in the place's own time, shown in 12-hour form.
        assertEquals("12:00 AM", time.getText().toString());
        assertEquals(Color.WHITE, time.getCurrentTextColor());
        // The progress bar is expected to be hidden once the rows are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.material_progress_bar).getVisibility());
    }

    @Test
    public void hourlyByTimeOfflineSaysSo() {
        ConnectivityManager manager = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity check finds no network.
        shadowOf(manager).setActiveNetworkInfo(null);
        DataDay day = place.getWeatherEntity().getDaily().getData().get(0);
        AppCompatActivity activity = host(HourlyByTimeFragment.newInstance(place.getId(), day));
        // The toast is expected as soon as the fragment has been set up.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.network_not_found)));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_dark_background).getVisibility());
        idle();
        // The list still has no rows after the looper has been drained.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvHour)).getChildCount());
    }
}
