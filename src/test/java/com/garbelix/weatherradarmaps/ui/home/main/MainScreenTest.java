/*
 * Robolectric tests of MainActivity's four-page pager, filled from the sample place's saved
 * forecast: tab titles and selection, the values on each page, refresh when the place has no
 * weather, the detail dialogs, the day drill-down fragment, the Now page's buttons and the daily
 * rows. Setup changes the default time zone before the activity is built and clears
 * GiftAdHolder.rewardedAd; close puts the zone back and stops the service. One test registers the
 * test object on the EventBus to count the settings events it receives.
 */
package com.garbelix.weatherradarmaps.ui.home.main;

import static com.garbelix.weatherradarmaps.TestSupport.idle;
import static com.garbelix.weatherradarmaps.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.TestSupport;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.garbelix.weatherradarmaps.ui.radar.RadarActivity;
import com.garbelix.weatherradarmaps.utils.GiftAdHolder;
import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import weather.forecast.radar.meteo.weadile.R;
import weatherservice.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private WeatherService service;
    private Address place;
    private MainActivity activity;
    /**
     * Holds the payload of each MessageEventSettings received while this object is registered on
     * the EventBus.
     */
    private final List<Object> posted = new ArrayList<>();
    /**
     * Captured when the object is built, before open changes the default zone, so close can put it
     * back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Subscribe
    public void onSettings(MessageEventSettings event) {
        posted.add(event.event);
    }

    @Before
    public void open() throws Exception {
        // A device zone other than the sample place's (UTC-5), where that place's midnight is the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"));
        service = TestSupport.startService();
        place = TestSupport.saveSamplePlace();
        // Cleared so the radar-return test can show that the activity sets it.
        GiftAdHolder.rewardedAd = null;
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        idle();
    }

    @After
    public void close() {
        TimeZone.setDefault(deviceZone);
        service.stop();
        idle();
    }

    /**
     * The tests treat the child index as the tab position: 0 Radar, 1 Now, 2 Hourly, 3 Daily.
     */
    private View page(int index) {
        return activity.pager.getChildAt(index);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The idle after the click lets dialogs and started intents appear before the caller reads
     * them.
     */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    @Test
    public void tabsShowTheirPagesAndReselectScrollsUp() {
        String[] titles = {"Radar", "Now", "Hourly", "Daily"};
        for (int tab = 0; tab < 4; tab++) {
            assertEquals(titles[tab], ((TextView) activity.tabs.getChildAt(tab)).getText().toString());
        }
        // The pager opens on Now, not on the first tab.
        assertEquals(1, activity.pager.getCurrentItem());
        activity.tabs.getChildAt(3).performClick();
        assertEquals(3, activity.pager.getCurrentItem());
        assertEquals(View.VISIBLE, page(3).getVisibility());
        assertEquals(View.GONE, page(1).getVisibility());
        EventBus.getDefault().register(this);
        // Reselecting the current tab changes no page but posts exactly one settings event, which
        // is counted only while registered.
        activity.tabs.getChildAt(3).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1, posted.size());
    }

    @Test
    public void theFirstPlaceReachesEveryTab() {
        // These expected strings depend on the Honolulu default zone set in open; with another
        // zone, the hour and day labels would differ.
        assertEquals("48°", text(page(1), R.id.tvTemperature));
        assertEquals("Light Rain", text(page(1), R.id.tvSummary));
        assertEquals("02:00", text(page(1), R.id.tvHour));
        assertEquals("07:12 AM", text(page(1), R.id.tvSunrise));
        // Now shows 10 hours and a 7-day chart, while the Hourly and Daily pages list 24 and 7
        // rows.
        assertEquals(10, ((ViewGroup) page(1).findViewById(R.id.rvHour)).getChildCount());
        assertEquals("2 PM", text(((ViewGroup) page(1).findViewById(R.id.rvHour)).getChildAt(0), R.id.tv_column_title));
        assertEquals("Wed", text(((ViewGroup) page(1).findViewById(R.id.rvDay)).getChildAt(0), R.id.tv_column_title));
        assertEquals(7, ((ViewGroup) page(1).findViewById(R.id.rvChartDaily)).getChildCount());
        assertEquals(24, ((ViewGroup) page(2).findViewById(R.id.rvHour)).getChildCount());
        assertEquals(7, ((ViewGroup) page(3).findViewById(R.id.rvHour)).getChildCount());
        assertEquals("Temperature", text(page(0), R.id.tv_type_radar));
        WebView radar = page(0).findViewById(R.id.web_view_radar);
        // Both web views load URLs carrying the sample place's latitude and longitude.
        assertTrue(shadowOf(radar).getLastLoadedUrl().contains("39.7817,-89.6501"));
        WebView preview = page(1).findViewById(R.id.web_radar_address);
        assertTrue(shadowOf(preview).getLastLoadedUrl().contains("39.7817,-89.6501"));
        shadowOf(preview).getWebViewClient().onPageFinished(preview, "");
        // When the preview page finishes loading, the placeholder map image is hidden.
        assertEquals(View.GONE, page(1).findViewById(R.id.iv_fake_radar_map).getVisibility());
    }

    @Test
    public void nowHidesItsContentWithoutWeatherAndRefreshFetchesIt() throws Exception {
        // A new address with the sample's name and coordinates but no forecast, so Now hides its
        // content block.
        Address bare = new Address("Springfield", 39.7817, -89.6501);
        WeatherSdk.getInstance().getDataSource().addAddress(bare);
        activity.pagerAdapter.setAddress(bare);
        assertEquals(View.GONE, page(1).findViewById(R.id.lnl_currently).getVisibility());
        SwipeRefreshLayout swipe = page(1).findViewById(R.id.swipe_refresh_layout);
        // A DOWN event at y 0 followed by a MOVE to y 5000 is a pull far past the refresh
        // threshold, which starts a refresh.
        swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 5000, 0));
        // The refresh finishes after the touch handling returns, so the test waits for the content
        // block to show again.
        waitFor(() -> page(1).findViewById(R.id.lnl_currently).getVisibility() == View.VISIBLE);
        assertEquals("48°", text(page(1), R.id.tvTemperature));
        assertEquals(24, ((ViewGroup) page(2).findViewById(R.id.rvHour)).getChildCount());
        // The fetched forecast is also saved to the data source for this address, not only shown.
        assertEquals(24, WeatherSdk.getInstance().getDataSource().getAddress(bare.getId())
                .getWeatherEntity().getHourly().getData().size());
    }

    @Test
    public void detailDialogsShowTheCurrentConditions() {
        click(page(1), R.id.lnl_currently);
        Dialog current = ShadowDialog.getLatestDialog();
        assertEquals("48°", ((TextView) current.findViewById(R.id.tvTemperature)).getText().toString());
        // Wind, rain chance, humidity and moon phase all come from the sample forecast, formatted
        // by the dialogs.
        assertEquals("N 10 mph", ((TextView) current.findViewById(R.id.tvWind)).getText().toString());
        assertEquals("(Rain)70%", ((TextView) current.findViewById(R.id.tv_rain_probability)).getText().toString());
        click(page(1), R.id.lnl_details);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("72%", ((TextView) details.findViewById(R.id.tvHumidity)).getText().toString());
        assertEquals("First quarter", ((TextView) details.findViewById(R.id.tv_moon_phases)).getText().toString());
    }

    @Test
    public void aDayOpensItsHoursOverThePagerAndBackClosesThem() throws Exception {
        ((ViewGroup) page(1).findViewById(R.id.rvDay)).getChildAt(0).performClick();
        idle();
        // The day's hours open in a fragment inside this container, over the pager.
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        assertEquals("Springfield", text(container, R.id.tv_address_name));
        // The hour list fills after the click, so the test waits until it holds 24 rows.
        waitFor(() -> ((ViewGroup) container.findViewById(R.id.rvHour)).getChildCount() == 24);
        activity.onBackPressed();
        // Back removes the fragment, so its views are gone from the container.
        assertNull(container.findViewById(R.id.tv_address_name));
    }

    @Test
    public void nowClicksLockShareRateAndOpenTheRadar() {
        click(page(1), R.id.iv_lock_home);
        assertTrue(AppSettings.getInstance().isLockScreenEnabled());
        ImageView lock = page(1).findViewById(R.id.iv_lock_home);
        assertEquals(R.drawable.ic_lock_home, shadowOf(lock.getDrawable()).getCreatedFromResId());
        click(page(1), R.id.iv_share_home);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        click(page(1), R.id.iv_rate_home);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // The radar group starts RadarActivity with the shown place's id as ADDRESS_ID.
        click(page(1), R.id.fr_group_radar);
        Intent radar = shadowOf(activity).getNextStartedActivity();
        assertEquals(RadarActivity.class.getName(), radar.getComponent().getClassName());
        assertEquals(place.getId(), radar.getLongExtra("ADDRESS_ID", 0));
        WebView preview = page(1).findViewById(R.id.web_radar_address);
        shadowOf(preview).getWebViewClient().onPageFinished(preview, "");
        // The started intent is passed back as result data, so it carries the same ADDRESS_ID.
        shadowOf(activity).receiveResult(radar, android.app.Activity.RESULT_OK, radar);
        idle();
        // After the return, the placeholder map shows again, the gift icon hides and a rewarded ad
        // is set.
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.iv_fake_radar_map).getVisibility());
        assertEquals(View.GONE, page(1).findViewById(R.id.iv_gift_home).getVisibility());
        assertNotNull(GiftAdHolder.rewardedAd);
        // A second activity is built, its gift icon clicked and the activity destroyed; nothing is
        // asserted, so the test only requires these steps not to throw.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        second.get().pager.getChildAt(1).findViewById(R.id.iv_gift_home).performClick();
        second.destroy();
        idle();
    }

    @Test
    public void dailyRowsOpenTheirDay() {
        RecyclerView days = page(3).findViewById(R.id.rvHour);
        // Daily rows show the high and the low separated by " / ".
        assertEquals("46° / 30°", text(days.getChildAt(0), R.id.tv_hour_temperature));
        // Row 2 opens a dialog with that day's summary.
        days.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Clear throughout the day.", ((TextView) dialog.findViewById(R.id.tv_summary_item)).getText().toString());
    }
}
