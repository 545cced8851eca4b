/*
 * Displays the hourly forecast in a RecyclerView. A caller hands an Address to loadAddress, which
 * forwards it to the presenter. The presenter sends the timezone, moon phase and hour list back
 * through the View2 callbacks, and each callback updates the one HourlyAdapter. The adapter is
 * created in onViewCreated, so the callbacks that touch it need that step to have run first. While
 * the fragment exists, a settings event on the default EventBus scrolls the list back to its first
 * row.
 */
package com.garbelix.weatherradarmaps.ui.home.tabhourly;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.garbelix.weatherradarmaps.utils.DensityUtils;
import com.garbelix.weatherradarmaps.models.eventbus.EventSettings;
import com.garbelix.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseFragment;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;
import com.garbelix.weatherradarmaps.ui.home.tabhourly.adapter.HourlyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import weather.forecast.radar.meteo.weadile.R;

public class HourlyFragment extends BaseFragment<HourlyContract.Presenter>
        implements HourlyContract.View2 {

    /**
     * Filled in by HourlyFragment_ViewBinding and set back to null when that binding is unbound,
     * while the fragment itself can still exist.
     */
    @BindView(R.id.rvHour)
    RecyclerView rvHour;

    /**
     * Single adapter shared by setupViews and all three View2 callbacks; it is null until
     * onViewCreated runs.
     */
    private HourlyAdapter adapter;


    public static HourlyFragment newInstance() {
        return new HourlyFragment();
    }

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        // loadAddress checks getPresenter() for null, so an Address that arrives before a
        // presenter is available is dropped.
        return HourlyPresenter.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_hourly;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy(), which runs before super.onDestroy(), so the
        // subscriber does not outlive the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view) {
        // Starts with an empty list so the RecyclerView has an adapter with no rows until
        // showHourlyData supplies data.
        adapter = new HourlyAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    public void setupViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.c();

        rvHour.setLayoutManager(mLayoutManager);
        // Turns off nested scrolling, so scroll gestures on the list are not passed on through a
        // scrolling parent.
        rvHour.setNestedScrollingEnabled(false);
        rvHour.setAdapter(adapter);
    }

    /**
     * Returns without doing anything when there is no presenter; the address is not stored for a
     * later retry.
     */
    public void loadAddress(Address address) {
        if (getPresenter() != null) {
            getPresenter().updateAddress(address);
        }
    }

    @Override
    public void showHourlyData(List<DataHour> hourlyEntityList, int style) {
        // The whole update shares one try block, so a failure at any step skips the later ones.
        // For example, a ClassCastException from the cast below leaves the adapter with its old
        // style and data.
        try {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rvHour.getLayoutParams();

            // Style 0 gives 10 dp margins on the left and right, and any other value removes them.
            // HourlyPresenter always passes 0.
            if (style == 0) {
                lp.leftMargin = lp.rightMargin = DensityUtils.dpToPx(10);
            } else {
                lp.leftMargin = 0;
                lp.rightMargin = 0;
            }

            // Setting the params again makes the view lay itself out with the new margins.
            rvHour.setLayoutParams(lp);

            adapter.setStyle(style);
            adapter.setData(hourlyEntityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMoonPhase(double moonPhase) {
        adapter.setMoonPhase(moonPhase);
    }

    @Override
    public void showTimezone(String timezone) {
        adapter.setTimezone(timezone);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventSettings(MessageEventSettings event) {
        // Only the scroll-to-top setting reacts. The rvHour null check is needed because the
        // subscription lasts from onCreate to onDestroy, which can outlast the bound view.
        if (event != null && event.event == EventSettings.SCROLL_TAB_NOW_TO_TOP) {
            if (rvHour != null) {
                rvHour.scrollToPosition(0);
            }
        }
    }
}
