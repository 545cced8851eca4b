/*
 * onCreate wires up the toolbar, the drawer fragment, the pager and a row of tab labels, then
 * registers with EventBus. No place is shown until the weather SDK posts HOME_SCREEN_READY. After
 * that, the drawer's callbacks and settings events reload the shown place by id from the SDK's
 * data source and push it into HomePagerAdapter. The drawer is a plain view switched between
 * VISIBLE and GONE.
 */
package com.garbelix.weatherradarmaps.ui.home.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.AppFlags;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.models.eventbus.EventSettings;
import com.garbelix.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.garbelix.weatherradarmaps.ui.home.main.pager.HomePagerAdapter;
import com.garbelix.weatherradarmaps.ui.home.navigation.NavigationDrawerFragment;
import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.events.EventMessage;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.models.Address;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import weather.forecast.radar.meteo.weadile.R;

/**
 * The main screen: the home pager under its tabs, opening on the Now tab with the first saved
 * place. Screens opened from the tabs, such as a day's hours, are laid over the pager in
 * fragment_container, and Back closes them. The toolbar's menu button opens and closes the
 * navigation drawer, which tells this screen which place to show; the toolbar names that place.
 */
public class MainActivity extends AppCompatActivity implements MainCallback {
    ViewPager pager;
    Toolbar toolbar;
    View drawer;
    NavigationDrawerFragment navigation;
    LinearLayout tabs;
    HomePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        drawer = findViewById(R.id.drawer);
        // The menu button toggles visibility; Back and closeDrawer only ever set GONE.
        toolbar.setNavigationOnClickListener(view ->
                drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        navigation = new NavigationDrawerFragment();
        // The callback is set before the add is committed, so it is in place before the drawer
        // fragment runs.
        navigation.setMainCallback(this);
        getSupportFragmentManager().beginTransaction().add(R.id.drawer, navigation, null).commit();
        pager = findViewById(R.id.pager);
        tabs = findViewById(R.id.tabs);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), this);
        pager.setAdapter(pagerAdapter);
        // Adds one label per page, inflated without attaching so the labels get the tabs row's
        // layout params.
        for (int page = 0; page < pagerAdapter.getCount(); page++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_tab, tabs, false);
            tab.setText(pagerAdapter.getPageTitle(page));
            // A copy of page, because the lambda can capture only an effectively final variable.
            int position = page;
            tab.setOnClickListener(view -> selectTab(position));
            tabs.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The Now tab comes after the radar tab when that tab exists, so it is page 1 then and
        // page 0 otherwise.
        pager.setCurrentItem(AppFlags.hasRadarTab ? 1 : 0);
        // Marks the starting tab directly instead of relying on the page-change listener.
        markTab(pager.getCurrentItem());
        // Registered last, so the subscriber methods never run before the views and the adapter
        // exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps EventBus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void selectTab(int position) {
        // Tapping the tab already shown asks it to scroll to the top instead of switching;
        // onSettingsChanged ignores that event.
        if (position == pager.getCurrentItem()) {
            EventBus.getDefault().post(new MessageEventSettings(EventSettings.SCROLL_TAB_NOW_TO_TOP));
        } else {
            pager.setCurrentItem(position);
        }
    }

    private void markTab(int position) {
        for (int index = 0; index < tabs.getChildCount(); index++) {
            tabs.getChildAt(index).setAlpha(index == position ? 1f : 0.6f);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes Back first; only when it is closed does the activity handle Back.
        if (drawer.getVisibility() == View.VISIBLE) closeDrawer();
        else super.onBackPressed();
    }

    /** Pushes the place to every tab and names it in the toolbar. */
    private void show(Address address) {
        pagerAdapter.setAddress(address);
        // With a null place the pager gets null and the toolbar keeps its previous title.
        if (address != null) toolbar.setTitle(address.getAddressName());
    }

    @Override
    public void onAddressSelected(Address address, boolean changed) {
        // The drawer's Address is looked up again by id, so the pager gets the data source's
        // stored copy.
        show(WeatherSdk.getInstance().getDataSource().getAddress(address.getId()));
        closeDrawer();
    }

    /** The shown place's stored forecast and the lock screen setting are shown again. */
    @Override
    public void refreshData() {
        navigation.setLockScreen(AppSettings.getInstance().isLockScreenEnabled());
        Address shown = pagerAdapter.getAddress();
        // Reloading by id picks up data stored since the place was first shown; with nothing
        // shown, only the toggle is updated.
        if (shown != null) show(WeatherSdk.getInstance().getDataSource().getAddress(shown.getId()));
    }

    @Override
    public void closeDrawer() {
        drawer.setVisibility(View.GONE);
    }

    /** A changed unit or format is shown again on every tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChanged(MessageEventSettings event) {
        if (event.event != EventSettings.SCROLL_TAB_NOW_TO_TOP) refreshData();
    }

    /** Once the tabs are up, they get the place they show: the first saved one to start with. */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventMessage(EventMessage message) {
        // MAIN_ORDERED queues delivery on the main thread even when the event is posted from it,
        // so this runs after the poster's current work.
        if (message.type != EventType.HOME_SCREEN_READY) return;
        List<Address> saved = WeatherSdk.getInstance().getDataSource().getAddresses();
        // Once a place is shown, a later ready event refreshes it instead of returning to the
        // first saved place; with no saved places nothing is shown.
        if (pagerAdapter.getAddress() != null) {
            refreshData();
        } else if (!saved.isEmpty()) {
            show(saved.get(0));
        }
    }
}
