/*
 * Wires the Now tab's layout to its fragment. The constructor finds each required view by id and
 * stores it in the matching fragment field. It then attaches click listeners that call the
 * fragment's handler methods. Views that take clicks are also kept here, so unbind can remove
 * their listeners. unbind must run exactly once: it nulls every field it filled, then detaches and
 * drops each listener.
 */
package com.garbelix.weatherradarmaps.ui.home.tabnow;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import weather.forecast.radar.meteo.weadile.R;

/**
 * Binds the Now tab's views and routes its clicks to the fragment. Both radar views open the radar
 * screen.
 */
public class NowFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    private NowFragment target;

    /**
     * Each clickable view is kept so unbind can remove its listener. Some of these, such as
     * rll_map and iv_share_home, are not fragment fields at all.
     */
    private View viewGroupRadar;
    private View viewMap;
    private View viewGift;
    private View viewWarning;
    private View viewLock;
    private View viewShare;
    private View viewRate;
    private View viewCurrently;
    private View viewDetails;

    public NowFragment_ViewBinding(final NowFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the string names the field in that error.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollWeather, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
        target.tvTypeTemperature = Utils.findRequiredViewAsType(source, R.id.tvTypeTemperature, "field 'tvTypeTemperature'", TextView.class);
        target.ivWeatherHome = Utils.findRequiredViewAsType(source, R.id.ivWeatherHome, "field 'ivWeatherHome'", ImageView.class);
        target.tvChanceOfRainHome = Utils.findRequiredViewAsType(source, R.id.tv_chance_of_rain, "field 'tvChanceOfRainHome'", TextView.class);
        target.tvSunriseHome = Utils.findRequiredViewAsType(source, R.id.tvSunrise, "field 'tvSunriseHome'", TextView.class);
        target.tvSunsetHome = Utils.findRequiredViewAsType(source, R.id.tvSunset, "field 'tvSunsetHome'", TextView.class);
        target.tvHumidityHome = Utils.findRequiredViewAsType(source, R.id.tvHumidity, "field 'tvHumidityHome'", TextView.class);
        target.tvCloudCoverHome = Utils.findRequiredViewAsType(source, R.id.tvCloudCover, "field 'tvCloudCoverHome'", TextView.class);
        target.tvMoonPhasesHome = Utils.findRequiredViewAsType(source, R.id.tv_moon_phases, "field 'tvMoonPhasesHome'", TextView.class);
        target.tvDewPointHome = Utils.findRequiredViewAsType(source, R.id.tvDewPoint, "field 'tvDewPointHome'", TextView.class);
        target.tvWindchillHome = Utils.findRequiredViewAsType(source, R.id.tvWillHome, "field 'tvWindchillHome'", TextView.class);
        target.tvUVIndexHome = Utils.findRequiredViewAsType(source, R.id.tv_uv_index, "field 'tvUVIndexHome'", TextView.class);
        target.tvMinTemperature = Utils.findRequiredViewAsType(source, R.id.tvMinTemperature, "field 'tvMinTemperature'", TextView.class);
        target.tvMaxTemperature = Utils.findRequiredViewAsType(source, R.id.tvMaxTemperature, "field 'tvMaxTemperature'", TextView.class);
        target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'tvWindSpeed'", TextView.class);
        target.tvWind = Utils.findRequiredViewAsType(source, R.id.tvWind, "field 'tvWind'", TextView.class);
        target.tvPrecipitationHome = Utils.findRequiredViewAsType(source, R.id.tvPrecipitation, "field 'tvPrecipitationHome'", TextView.class);
        target.ivPrecipType = Utils.findRequiredViewAsType(source, R.id.ivPrecipType, "field 'ivPrecipType'", ImageView.class);
        target.tvPressureHome = Utils.findRequiredViewAsType(source, R.id.tvPressure, "field 'tvPressureHome'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
        target.tvHourType = Utils.findRequiredViewAsType(source, R.id.tvHourType, "field 'tvHourType'", TextView.class);
        target.ivMoonPhasesHome = Utils.findRequiredViewAsType(source, R.id.iv_moon_phases, "field 'ivMoonPhasesHome'", ImageView.class);
        // The hourly list lives under the id rvHour, and the daily list under rvDay.
        target.rvHourly = Utils.findRequiredViewAsType(source, R.id.rvHour, "field 'rvHourly'", RecyclerView.class);
        target.rvDaily = Utils.findRequiredViewAsType(source, R.id.rvDay, "field 'rvDaily'", RecyclerView.class);
        target.rvChartDaily = Utils.findRequiredViewAsType(source, R.id.rvChartDaily, "field 'rvChartDaily'", RecyclerView.class);
        target.ivFakeRadarMap = Utils.findRequiredViewAsType(source, R.id.iv_fake_radar_map, "field 'ivFakeRadarMap'", ImageView.class);
        target.progressBarLoadRadarMap = Utils.findRequiredViewAsType(source, R.id.progress_bar_radar, "field 'progressBarLoadRadarMap'", ProgressBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart_hourly, "field 'lineChart'", LineChart.class);
        target.hsvHourly = Utils.findRequiredViewAsType(source, R.id.hoz_scroll_hourly, "field 'hsvHourly'", HorizontalScrollView.class);
        target.hsvDaily = Utils.findRequiredViewAsType(source, R.id.hsv_daily, "field 'hsvDaily'", HorizontalScrollView.class);
        target.ivWarningAutoStartManager = Utils.findRequiredViewAsType(source, R.id.iv_warning_auto_start_manager, "field 'ivWarningAutoStartManager'", AppCompatImageView.class);
        target.ivLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_lock_home, "field 'ivLockScreen'", ImageView.class);
        target.ivGiftHome = Utils.findRequiredViewAsType(source, R.id.iv_gift_home, "field 'ivGiftHome'", ImageView.class);
        target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate_home, "field 'ivRate'", ImageView.class);
        target.rllShare = Utils.findRequiredViewAsType(source, R.id.rll_share, "field 'rllShare'", RelativeLayout.class);
        target.rllHourly = Utils.findRequiredViewAsType(source, R.id.rll_hour, "field 'rllHourly'", RelativeLayout.class);
        // fr_group_radar is both a field and a click target; a second lookup by the same id
        // returns the same view for the listener.
        target.flRadar = Utils.findRequiredViewAsType(source, R.id.fr_group_radar, "field 'flRadar'", FrameLayout.class);
        target.wvRadarMap = Utils.findRequiredViewAsType(source, R.id.web_radar_address, "field 'wvRadarMap'", WebView.class);
        target.lnlDetailCurrently = Utils.findRequiredViewAsType(source, R.id.ll_detail_currently, "field 'lnlDetailCurrently'", LinearLayout.class);
        target.lnlDetailWeather = Utils.findRequiredViewAsType(source, R.id.ll_detail_weather_detail, "field 'lnlDetailWeather'", LinearLayout.class);
        // lnlCurrently and lnlWeatherDetails are also wired below as the click targets for the two
        // detail handlers.
        target.lnlCurrently = Utils.findRequiredViewAsType(source, R.id.lnl_currently, "field 'lnlCurrently'", LinearLayout.class);
        target.lnlWeatherDetails = Utils.findRequiredViewAsType(source, R.id.lnl_details, "field 'lnlWeatherDetails'", LinearLayout.class);
        // The listener is a DebouncingOnClickListener, which ignores a quick second tap, so a
        // double tap does not open the radar screen twice.
        view = Utils.findRequiredView(source, R.id.fr_group_radar, "method 'showRadarScreen'");
        viewGroupRadar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showRadarScreen();
            }
        });
        // The map row opens the same radar screen as the radar frame above.
        view = Utils.findRequiredView(source, R.id.rll_map, "method 'showRadarScreen'");
        viewMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showRadarScreen();
            }
        });
        // The gift icon is both a field (ivGiftHome) and a click target.
        view = Utils.findRequiredView(source, R.id.iv_gift_home, "method 'onClickGift'");
        viewGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGift();
            }
        });
        // The auto-start warning icon opens the fragment's dialog about the auto-start manager.
        view = Utils.findRequiredView(source, R.id.iv_warning_auto_start_manager, "method 'showDialogAutoStartManager'");
        viewWarning = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDialogAutoStartManager();
            }
        });
        // Taps on the lock icon go to onClickLockScreen.
        view = Utils.findRequiredView(source, R.id.iv_lock_home, "method 'onClickLockScreen'");
        viewLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLockScreen();
            }
        });
        // The share click is bound to iv_share_home, not to the rllShare field bound above.
        view = Utils.findRequiredView(source, R.id.iv_share_home, "method 'onClickShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
        // Taps on the rate icon go to onClickRate.
        view = Utils.findRequiredView(source, R.id.iv_rate_home, "method 'onClickRate'");
        viewRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRate();
            }
        });
        // The current-conditions block opens its detail handler; the weather-details block below
        // opens a different one.
        view = Utils.findRequiredView(source, R.id.lnl_currently, "method 'onClickWeatherDetailCurrent'");
        viewCurrently = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWeatherDetailCurrent();
            }
        });
        // Last click binding; unbind clears these listeners in the same order.
        view = Utils.findRequiredView(source, R.id.lnl_details, "method 'onClickWeatherDetail'");
        viewDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWeatherDetail();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment's fields are released.
        NowFragment target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a destroyed layout.
        target.nestedScrollView = null;
        target.tvSummary = null;
        target.tvTemperature = null;
        target.tvTypeTemperature = null;
        target.ivWeatherHome = null;
        target.tvChanceOfRainHome = null;
        target.tvSunriseHome = null;
        target.tvSunsetHome = null;
        target.tvHumidityHome = null;
        target.tvCloudCoverHome = null;
        target.tvMoonPhasesHome = null;
        target.tvDewPointHome = null;
        target.tvWindchillHome = null;
        target.tvUVIndexHome = null;
        target.tvMinTemperature = null;
        target.tvMaxTemperature = null;
        target.tvWindSpeed = null;
        target.tvWind = null;
        target.tvPrecipitationHome = null;
        target.ivPrecipType = null;
        target.tvPressureHome = null;
        target.tvDate = null;
        target.tvHour = null;
        target.tvHourType = null;
        target.ivMoonPhasesHome = null;
        target.rvHourly = null;
        target.rvDaily = null;
        target.rvChartDaily = null;
        target.ivFakeRadarMap = null;
        target.progressBarLoadRadarMap = null;
        target.swipeRefreshLayout = null;
        target.lineChart = null;
        target.hsvHourly = null;
        target.hsvDaily = null;
        target.ivWarningAutoStartManager = null;
        target.ivLockScreen = null;
        target.ivGiftHome = null;
        target.ivRate = null;
        target.rllShare = null;
        target.rllHourly = null;
        target.flRadar = null;
        target.wvRadarMap = null;
        target.lnlDetailCurrently = null;
        target.lnlDetailWeather = null;
        target.lnlCurrently = null;
        target.lnlWeatherDetails = null;

        // Each anonymous listener captures the fragment, so clearing the listeners cuts the path
        // from the views back to the fragment.
        viewGroupRadar.setOnClickListener(null);
        viewGroupRadar = null;
        viewMap.setOnClickListener(null);
        viewMap = null;
        viewGift.setOnClickListener(null);
        viewGift = null;
        viewWarning.setOnClickListener(null);
        viewWarning = null;
        viewLock.setOnClickListener(null);
        viewLock = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewRate.setOnClickListener(null);
        viewRate = null;
        viewCurrently.setOnClickListener(null);
        viewCurrently = null;
        // The last clickable view is detached and dropped, leaving no reference to the layout in
        // the binding.
        viewDetails.setOnClickListener(null);
        viewDetails = null;
    }
}
