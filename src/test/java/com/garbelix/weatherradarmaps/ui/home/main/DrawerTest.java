/*
 * Robolectric tests of MainActivity's navigation drawer: switches that write AppSettings, the
 * address list with its more/less toggle, the unit-settings dialog, the round trip through the
 * locations manager, rows that launch outside intents, and the auto-start banner. Every test
 * starts from the same fixture: a running WeatherService, the sample place plus three more saved
 * addresses that share its forecast, and the activity with the drawer already opened from the
 * toolbar. Tests act by clicking views and then idling the main looper, so each assertion sees the
 * state left after posted work has run.
 */
package com.garbelix.weatherradarmaps.ui.home.main;

import static com.garbelix.weatherradarmaps.TestSupport.idle;
import static com.garbelix.weatherradarmaps.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garbelix.weatherradarmaps.TestSupport;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.ui.locations.manager.ManagerLocationsActivity;
import com.garbelix.weatherradarmaps.ui.widget_guide.AppWidgetsGuideActivity;
import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import weather.forecast.radar.meteo.weadile.R;
import weatherservice.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Started before the activity and stopped in close, so each test gets its own service.
     */
    private WeatherService service;
    /**
     * The sample place that the activity shows first; its forecast JSON is copied onto the other
     * addresses.
     */
    private Address first;
    private MainActivity activity;

    @Before
    public void open() throws Exception {
        service = TestSupport.startService();
        first = TestSupport.saveSamplePlace();
        // With these three, four addresses are saved, but the drawer list shows only three until
        // "more" is pressed.
        for (String name : new String[] {"Shelbyville", "Capital City", "Ogdenville"}) {
            Address other = new Address(name, 39, -89);
            // Each extra address reuses the sample's forecast JSON, so selecting one shows weather
            // without a fetch.
            other.setForecast(first.toJson().getJSONObject("forecast"));
            WeatherSdk.getInstance().getDataSource().addAddress(other);
        }
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        idle();
        // Opening the drawer here means every test begins with it visible.
        menu();
    }

    /**
     * Clicks every ImageButton child of the toolbar, which toggles the drawer; the first test
     * calls it twice to close and reopen the drawer.
     */
    private void menu() {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int child = 0; child < toolbar.getChildCount(); child++) {
            if (toolbar.getChildAt(child) instanceof ImageButton) toolbar.getChildAt(child).performClick();
        }
    }

    /**
     * The service is stopped before idling, so tasks posted during shutdown run before the next
     * test starts.
     */
    @After
    public void close() {
        service.stop();
        idle();
    }

    /**
     * The idle after the click lets work posted by the click handler finish before the caller
     * asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The child count of this RecyclerView is the number of address rows currently laid out: three
     * collapsed, four after "more".
     */
    private ViewGroup addresses() {
        return activity.findViewById(R.id.rv_address);
    }

    @Test
    public void theSwitchesStoreTheirSettings() {
        View drawer = activity.findViewById(R.id.drawer);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The drawer must sit below the toolbar, so its top margin is at least the toolbar's
        // height.
        assertTrue(((ViewGroup.MarginLayoutParams) drawer.getLayoutParams()).topMargin >= activity.toolbar.getLayoutParams().height);
        menu();
        assertEquals(View.GONE, drawer.getVisibility());
        menu();
        // With the drawer open, back closes the drawer and does not finish the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertTrue(!activity.isFinishing());
        // All five switches start off, so one click each turns them on, as the combined assertion
        // below checks.
        for (int id : new int[] {R.id.tg_daily_notification, R.id.tg_notifi_ongoing, R.id.tg_lock_screen,
                R.id.tg_dark_background, R.id.tg_daily_weather_news}) {
            click(id);
        }
        AppSettings settings = AppSettings.getInstance();
        assertTrue(settings.isDailyNotificationEnabled() && settings.isOngoingNotificationEnabled()
                && settings.isLockScreenEnabled() && settings.isDarkBackground() && settings.isDailyWeatherNewsEnabled());
        // Page 1 of the pager is the Now page; its lock icon already reflects the lock setting
        // turned on through the drawer.
        ImageView lock = activity.pager.getChildAt(1).findViewById(R.id.iv_lock_home);
        assertEquals(R.drawable.ic_lock_home, shadowOf(lock.getDrawable()).getCreatedFromResId());
        // Clicking the icon turns the lock off again, and the drawer's lock switch follows it.
        lock.performClick();
        assertTrue(!((ToggleButton) activity.findViewById(R.id.tg_lock_screen)).isChecked());
        // Turning notifications off disables the ongoing switch but leaves the stored ongoing
        // setting true.
        activity.navigation.setNotificationsEnabled(false);
        assertTrue(!activity.findViewById(R.id.tg_notifi_ongoing).isEnabled() && settings.isOngoingNotificationEnabled());
    }

    /**
     * Address rows index in save order: 0 is Springfield, 3 is Ogdenville.
     */
    @Test
    public void threeAddressesThenMoreAndLessAndPickingOneShowsIt() {
        assertEquals("Springfield", activity.toolbar.getTitle().toString());
        assertEquals(3, addresses().getChildCount());
        // "More" expands the list to four rows; opening the locations row and returning
        // RESULT_CANCELED with no data must keep that expanded state.
        click(R.id.lnl_more);
        click(R.id.lnl_location);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(4, addresses().getChildCount());
        assertEquals("Less", ((TextView) activity.findViewById(R.id.tv_more)).getText().toString());
        // Picking the fourth row makes it the shown address and closes the drawer.
        addresses().getChildAt(3).performClick();
        idle();
        assertEquals("Ogdenville", activity.toolbar.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.drawer).getVisibility());
        // The same row now reads "Less" and collapses the list back to three.
        click(R.id.lnl_more);
        assertEquals(3, addresses().getChildCount());
        // The home row returns the pager to the first saved address.
        click(R.id.lnl_home);
        assertEquals("Springfield", activity.pagerAdapter.getAddress().getAddressName());
    }

    @Test
    public void unitSettingsChangeTheTabsAndTheRadar() {
        WebView radar = activity.pager.getChildAt(0).findViewById(R.id.web_view_radar);
        // Finishing the radar page first lets the unit change below reach the radar as a new URL.
        shadowOf(radar).getWebViewClient().onPageFinished(radar, "");
        click(R.id.lnl_unit_settings);
        // Moves the main looper clock forward 3.5 seconds so delayed tasks scheduled by the click
        // have run before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // Climbs two parents from the unit title to reach the container that holds the unit rows;
        // row 0 opens a choice dialog.
        ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tv_unit_title).getParent().getParent();
        rows.getChildAt(0).performClick();
        ViewGroup choices = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(R.id.radio_button).getParent()).getParent();
        // Choice 1 selects Celsius, as the Fahrenheit check below confirms.
        choices.getChildAt(1).performClick();
        idle();
        assertTrue(!AppSettings.getInstance().isFahrenheit());
        // The sample's 48°F becomes (48 − 32) × 5 / 9 = 8.9, shown rounded as 9°.
        assertEquals("9°", ((TextView) activity.pager.getChildAt(1).findViewById(R.id.tvTemperature)).getText().toString());
        assertTrue(shadowOf(radar).getLastLoadedUrl().contains("temp=c"));
    }

    @Test
    public void theLocationsManagerPicksSavedPlacesAndAddsFoundOnes() throws Exception {
        click(R.id.lnl_location);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManagerLocationsActivity.class.getName(), started.getComponent().getClassName());
        // The manager is built from the same intent MainActivity started, so its result can be fed
        // back to that activity.
        ManagerLocationsActivity locations = Robolectric.buildActivity(ManagerLocationsActivity.class, started).setup().get();
        ((ViewGroup) locations.findViewById(R.id.rv_locations)).getChildAt(1).performClick();
        // Row 1 is the second saved address, Shelbyville, whose id is 2.
        assertEquals(2, shadowOf(locations).getResultIntent().getLongExtra("ADDRESS_ID", 0));
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(locations).getResultIntent());
        idle();
        assertEquals("Shelbyville", activity.pagerAdapter.getAddress().getAddressName());
        // An OK result with no data leaves the shown address unchanged.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals("Shelbyville", activity.pagerAdapter.getAddress().getAddressName());

        // A fresh manager is built for the search half of the test.
        locations = Robolectric.buildActivity(ManagerLocationsActivity.class, started).setup().get();
        TextView message = locations.findViewById(R.id.tv_locations_message);
        ViewGroup list = locations.findViewById(R.id.rv_locations);
        search(locations, "spring");
        // Search results arrive after the click returns, so the test waits for the list or the
        // message instead of asserting at once.
        waitFor(() -> list.getChildCount() == 1);
        search(locations, "Atlantis");
        waitFor(() -> message.length() > 0);
        assertEquals("No place found for \"Atlantis\"", message.getText().toString());
        // After a failed search the list falls back to all four saved addresses.
        assertEquals(4, list.getChildCount());
        search(locations, "spring");
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ManagerLocationsActivity finishing = locations;
        waitFor(finishing::isFinishing);
        long added = shadowOf(locations).getResultIntent().getLongExtra("ADDRESS_ID", 0);
        // The found place is saved as a fifth address with id 5, and its stored forecast carries
        // 24 hourly entries.
        assertEquals(5, added);
        assertEquals(24, WeatherSdk.getInstance().getDataSource().getAddress(added).getWeatherEntity().getHourly().getData().size());
    }

    /**
     * Types the name into the search field and presses search; the results come back later.
     */
    private static void search(ManagerLocationsActivity locations, String name) {
        ((EditText) locations.findViewById(R.id.et_location_name)).setText(name);
        locations.findViewById(R.id.btn_search_location).performClick();
    }

    @Test
    public void linksStartTheirIntents() {
        // Expected actions, in the same order as the rows below: share, rate, more apps, report a
        // problem, full version, languages.
        String[] actions = {Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_SENDTO,
                Intent.ACTION_VIEW, Settings.ACTION_LOCALE_SETTINGS};
        int[] rows = {R.id.lnl_share, R.id.lnl_rate, R.id.lnl_more_app, R.id.lnl_report_problem,
                R.id.lnl_get_full_version, R.id.lnl_languages_settings};
        for (int row = 0; row < rows.length; row++) {
            click(rows[row]);
            // Starts are read from the application's shadow, one per row, in click order.
            assertEquals(actions[row], shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        }
        click(R.id.lnl_weather_widgets);
        assertEquals(AppWidgetsGuideActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAutoStartBannerAndItsDialogs() {
        // With Build.MANUFACTURER changed and that maker's auto-start activity registered with the
        // package manager, turning on the daily notification shows the auto-start banner.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "xiaomi");
        ComponentName manager = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(manager);
        click(R.id.tg_daily_notification);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_auto_start_manager).getVisibility());
        click(R.id.iv_auto_start_info);
        // The info dialog's content view holds a group whose first child is the explanation text.
        ViewGroup info = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.lbl_enable_auto_start_content), ((TextView) info.getChildAt(0)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        click(R.id.rl_auto_start_manager);
        // The banner opens an alert; its positive button starts the registered manager activity
        // and then the banner hides.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(manager, shadowOf(activity.getApplication()).getNextStartedActivity().getComponent());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_auto_start_manager).getVisibility());
    }
}
