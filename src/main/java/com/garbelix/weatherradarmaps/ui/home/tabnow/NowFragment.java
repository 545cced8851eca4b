package com.garbelix.weatherradarmaps.ui.home.tabnow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.utils.Logger;
import com.utils.NetworkUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdListener;
import com.jndwork.weathersdk.events.EventMessage;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.Currently;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.DataHour;
import com.garbelix.weatherradarmaps.AppFlags;
import com.garbelix.weatherradarmaps.chart.ChartValueFormatter;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.utils.AutoStartUtils;
import com.garbelix.weatherradarmaps.utils.DateUtils;
import com.garbelix.weatherradarmaps.utils.DensityUtils;
import com.garbelix.weatherradarmaps.utils.FragmentUtils;
import com.garbelix.weatherradarmaps.utils.GiftAdHolder;
import com.garbelix.weatherradarmaps.utils.ScreenUtils;
import com.garbelix.weatherradarmaps.utils.helper.AdLoader;
import com.garbelix.weatherradarmaps.utils.links.ExternalLinkUtils;
import com.garbelix.weatherradarmaps.models.BarChartItem;
import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseFragment;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;
import com.garbelix.weatherradarmaps.ui.home.hourly.HourlyByTimeFragment;
import com.garbelix.weatherradarmaps.ui.home.main.MainConfig;
import com.garbelix.weatherradarmaps.ui.home.tabnow.adapter.ChartDailyAdapter;
import com.garbelix.weatherradarmaps.ui.home.tabnow.adapter.WeatherDailyAdapter;
import com.garbelix.weatherradarmaps.ui.home.tabnow.adapter.WeatherHourlyAdapter;
import com.garbelix.weatherradarmaps.ui.radar.RadarActivity;

import weather.forecast.radar.meteo.weadile.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NowFragment extends BaseFragment<NowContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.BaseView,
        NowContract.NowView {
    @BindView(R.id.scrollWeather)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R.id.tvTypeTemperature)
    TextView tvTypeTemperature;
    @BindView(R.id.ivWeatherHome)
    ImageView ivWeatherHome;
    @BindView(R.id.tv_chance_of_rain)
    TextView tvChanceOfRainHome;
    @BindView(R.id.tvSunrise)
    TextView tvSunriseHome;
    @BindView(R.id.tvSunset)
    TextView tvSunsetHome;
    @BindView(R.id.tvHumidity)
    TextView tvHumidityHome;
    @BindView(R.id.tvCloudCover)
    TextView tvCloudCoverHome;
    @BindView(R.id.tv_moon_phases)
    TextView tvMoonPhasesHome;
    @BindView(R.id.tvDewPoint)
    TextView tvDewPointHome;
    @BindView(R.id.tvWillHome)
    TextView tvWindchillHome;
    @BindView(R.id.tv_uv_index)
    TextView tvUVIndexHome;
    @BindView(R.id.tvMinTemperature)
    TextView tvMinTemperature;
    @BindView(R.id.tvMaxTemperature)
    TextView tvMaxTemperature;
    @BindView(R.id.tv_wind_speed)
    TextView tvWindSpeed;
    @BindView(R.id.tvWind)
    TextView tvWind;
    @BindView(R.id.tvPrecipitation)
    TextView tvPrecipitationHome;
    @BindView(R.id.ivPrecipType)
    ImageView ivPrecipType;
    @BindView(R.id.tvPressure)
    TextView tvPressureHome;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvHourType)
    TextView tvHourType;
    @BindView(R.id.iv_moon_phases)
    ImageView ivMoonPhasesHome;
    @BindView(R.id.rvHour)
    RecyclerView rvHourly;
    @BindView(R.id.rvDay)
    RecyclerView rvDaily;
    @BindView(R.id.rvChartDaily)
    RecyclerView rvChartDaily;
    @BindView(R.id.iv_fake_radar_map)
    ImageView ivFakeRadarMap;
    @BindView(R.id.progress_bar_radar)
    ProgressBar progressBarLoadRadarMap;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line_chart_hourly)
    LineChart lineChart;
    @BindView(R.id.hoz_scroll_hourly)
    HorizontalScrollView hsvHourly;
    @BindView(R.id.hsv_daily)
    HorizontalScrollView hsvDaily;
    @BindView(R.id.iv_warning_auto_start_manager)
    AppCompatImageView ivWarningAutoStartManager;
    @BindView(R.id.iv_lock_home)
    ImageView ivLockScreen;
    @BindView(R.id.iv_gift_home)
    ImageView ivGiftHome;
    @BindView(R.id.iv_rate_home)
    ImageView ivRate;
    @BindView(R.id.rll_share)
    RelativeLayout rllShare;
    @BindView(R.id.rll_hour)
    RelativeLayout rllHourly;
    @BindView(R.id.fr_group_radar)
    FrameLayout flRadar;
    @BindView(R.id.web_radar_address)
    WebView wvRadarMap;
    @BindView(R.id.ll_detail_currently)
    LinearLayout lnlDetailCurrently;
    @BindView(R.id.ll_detail_weather_detail)
    LinearLayout lnlDetailWeather;
    @BindView(R.id.lnl_currently)
    LinearLayout lnlCurrently;
    @BindView(R.id.lnl_details)
    LinearLayout lnlWeatherDetails;

    /**
     * Static, so every instance shares it, and the most recent onCreate sets it to 50 or 65; the
     * initial 70 lasts only until then. showHourly reads it only when the wide layout is on.
     */
    public static int hourlyItemWidth = 70;

    private WeatherDailyAdapter weatherDailyAdapter;
    private WeatherHourlyAdapter weatherHourlyAdapter;
    private ChartDailyAdapter chartDailyAdapter;

    /**
     * Stays 0 until showAddress receives a non-null address; it is sent to RadarActivity as the
     * "ADDRESS_ID" extra.
     */
    private long addressId;
    /**
     * Counts gift-ad load retries after failures; it goes back to 0 when the ad is closed or after
     * the third retry.
     */
    private int giftAdRetryCount = 0;

    public static NowFragment newInstance() {
        return new NowFragment();
    }

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        return NowPresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens wider than 1080 (as reported by ScreenUtils) get 50 dp per hourly item; all
        // others, including a null getActivity(), get 65 dp.
        if (getActivity() != null && ScreenUtils.getScreenWidth(getActivity()) > 1080) {
            hourlyItemWidth = 50;
        } else {
            hourlyItemWidth = 65;
        }
    }

    @Override
    public void onViewCreated(View view) {
        // The adapters start with empty lists, and setupViews attaches them to their
        // RecyclerViews. Only the daily adapter is also given this fragment as its BaseView.
        weatherDailyAdapter = new WeatherDailyAdapter(getActivity(), new ArrayList<>(), this);
        weatherHourlyAdapter = new WeatherHourlyAdapter(getActivity(), new ArrayList<>());
        chartDailyAdapter = new ChartDailyAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Announces on the default EventBus that the home screen's view exists, after the base
        // class has handled view creation.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.HOME_SCREEN_READY));
    }

    @Override
    public void setupViews() {
        // With no activity nothing below runs, so the refresh listener, the scroll listener and
        // the adapters stay unattached.
        if (getActivity() == null) return;

        // The gift icon stays hidden until the listener set in loadGiftAd reports a loaded ad.
        ivGiftHome.setVisibility(View.GONE);
        loadGiftAd();

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.red_strip);
        nestedScrollView.scrollTo(0, 0);

        // Runs on every global layout pass and enables pull-to-refresh only when the content is
        // scrolled to the top, so a downward drag further down the page scrolls instead of
        // refreshing. The null checks cover passes that come after the views are unbound.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (nestedScrollView != null && swipeRefreshLayout != null) {
                if (nestedScrollView.getScrollY() == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        LinearLayoutManager mLayoutHourly = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvHourly.setLayoutManager(mLayoutHourly);
        rvHourly.setItemAnimator(new DefaultItemAnimator());
        rvHourly.setAdapter(weatherHourlyAdapter);

        LinearLayoutManager mLayoutDaily = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvDaily.setLayoutManager(mLayoutDaily);
        rvDaily.setItemAnimator(new DefaultItemAnimator());
        rvDaily.setAdapter(weatherDailyAdapter);

        LinearLayoutManager mLayoutChart = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvChartDaily.setLayoutManager(mLayoutChart);
        rvChartDaily.setItemAnimator(new DefaultItemAnimator());
        rvChartDaily.setAdapter(chartDailyAdapter);

        // The minimum width is set only on API 24 and later. Here it uses whatever the chart
        // adapter holds at setup time, and showBarChart sets it again once items arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rvChartDaily.setMinimumWidth(chartDailyAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), 56));
        }

        updateRateVisibility();
    }

    private void updateRateVisibility() {
        // This only hides the button; nothing in this class makes it visible again.
        if (MainConfig.isRated) {
            ivRate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Same condition as loadRadarMap, which is the only path that loads the radar WebView.
        if (!AppFlags.isRadarDisabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            destroyRadarWebView();
        }
        // Detaches the listener from the shared static ad so that later ad callbacks no longer
        // reach this fragment's views or retry counter.
        if (GiftAdHolder.rewardedAd != null) GiftAdHolder.rewardedAd.setAdListener(null);
        super.onDestroy();
    }

    @OnClick({R.id.fr_group_radar, R.id.rll_map})
    public void showRadarScreen() {
        // When offline, the user gets a message and the radar screen is not opened.
        if (!NetworkUtils.isConnected(getContext())) {
            NetworkUtils.showMessage(getContext(), getString(R.string.network_not_found));
            return;
        }
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), RadarActivity.class);
            // Passes addressId, which is 0 if no address has been shown yet.
            intent.putExtra("ADDRESS_ID", addressId);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // onActivityResult matches request code 1112 and calls onRadarReturned on the
            // presenter.
            startActivityForResult(intent, 1112);
        }
    }

    @OnClick(R.id.iv_gift_home)
    void onClickGift() {
        // When offline, a tap sends the user to Wi-Fi settings instead of loading an ad.
        if (NetworkUtils.isConnected(getActivity())) {
            showGiftAd();
        } else {
            openWifiSettings();
        }
    }

    @OnClick(R.id.iv_warning_auto_start_manager)
    void showDialogAutoStartManager() {
        // The warning icon is hidden only when the dialog's click callback runs.
        AutoStartUtils.showAutoStartDialog(getContext(), (dialog, which) -> {
            ivWarningAutoStartManager.setVisibility(View.GONE);
        });
    }

    private void showGiftAd() {
        // When an ad is held and loaded, it is shown; otherwise a new load begins.
        if (GiftAdHolder.rewardedAd != null && GiftAdHolder.rewardedAd.isLoaded()) {
            GiftAdHolder.rewardedAd.show();
        } else {
            loadGiftAd();
        }
    }

    private void loadGiftAd() {
        // The icon is hidden at the start of every load, so it never stays visible for an ad that
        // is being replaced.
        ivGiftHome.setVisibility(View.GONE);
        // If the flag is off or there is no connection, no ad is created and GiftAdHolder keeps
        // whatever ad it already held.
        if (!AppFlags.isGiftAdEnabled || !NetworkUtils.isConnected(getActivity())) {
            return;
        }
        GiftAdHolder.rewardedAd = AdLoader.loadRewardedAd(getActivity());
        GiftAdHolder.rewardedAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Answers that come after the view is gone are dropped; setupViews loads again.
                if (ivGiftHome == null) return;
                ivGiftHome.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                if (ivGiftHome == null) return;
                ivGiftHome.setVisibility(View.GONE);
                // Closing clears the failure count and reloads at once on the same ad object, so
                // onAdLoaded shows the icon again when the next ad is ready.
                giftAdRetryCount = 0;
                GiftAdHolder.rewardedAd.loadAd(AdLoader.buildAdRequest(getActivity()));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (ivGiftHome == null) return;
                ivGiftHome.setVisibility(View.GONE);
                // Retry loading up to three times before giving up
                if (giftAdRetryCount < 3) {
                    GiftAdHolder.rewardedAd.loadAd(AdLoader.buildAdRequest(getActivity()));
                    giftAdRetryCount++;
                } else {
                    giftAdRetryCount = 0;
                }
            }

        });
    }

    private void openWifiSettings() {
        if (getActivity() != null) {
            // Checks the connection again through ConnectivityManager. requireNonNull throws if
            // the system service is absent.
            NetworkInfo info = ((ConnectivityManager) Objects.requireNonNull(getActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)))
                    .getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // Started from the activity, so the result for request code 110 goes to the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 110);
            }
        }
    }

    @OnClick(R.id.iv_lock_home)
    void onClickLockScreen() {
        if (getPresenter() != null) {
            getPresenter().onLockScreenClicked();
        }
    }

    @OnClick(R.id.iv_share_home)
    void onClickShare() {
        ExternalLinkUtils.shareApp(getActivity());
    }

    @OnClick(R.id.iv_rate_home)
    void onClickRate() {
        AppUtils.openRateApp(getActivity());
    }

    @Override
    public void onRefresh() {
        if (swipeRefreshLayout != null && getPresenter() != null) {
            // The spinner is stopped at once and the presenter does the reload. If there is no
            // presenter, the spinner keeps spinning.
            swipeRefreshLayout.setRefreshing(false);
            getPresenter().onRefreshRequested();
        }
    }

    public void showAddress(Address address) {
        // A null address keeps the previous id, but the presenter is still passed the null.
        if (address != null) {
            addressId = address.getId();
        }
        if (getPresenter() != null) {
            getPresenter().onAddressChanged(address);
        }
    }

    @Override
    public void showDate(Currently today, int indexHours) {
        if (tvDate != null && today != null) {
            // Seconds are multiplied by 1000L to get milliseconds. The long literal keeps the
            // product in long: 3,000,000 s gives 3,000,000,000 ms, which is above the int maximum
            // of 2,147,483,647.
            tvDate.setText(DateUtils.formatDate(getActivity(), today.getTime() * 1000L, indexHours));
        }
    }

    @Override
    public void showCurrentWeather(Currently data, DataDay weatherDay, int indexHours) {
        if (getActivity() == null) {
            return;
        }

        // The selected hour is updated even when the data below is null.
        weatherHourlyAdapter.setSelectedIndex(indexHours);

        // If either object is null, every text keeps its previous value, and the deferred
        // visibility checks below read those old values.
        if (data != null && weatherDay != null) {
            tvSummary.setText(AppUtils.getSummaryText(data.getSummary(), getActivity()));
            tvTemperature.setText(AppUtils.formatTemperature(data.getTemperature()));
            tvMinTemperature.setText(AppUtils.formatTemperature(weatherDay.getTemperatureMin()));
            tvMaxTemperature.setText(AppUtils.formatTemperature(weatherDay.getTemperatureMax()));
            tvTypeTemperature.setText(AppSettings.getInstance().isFahrenheit() ? "F" : "C");
            ivWeatherHome.setImageResource(AppUtils.getWeatherIconRes(data.getIcon(), data.getSummary()));
            // Fractions from 0 to 1 become whole percents: 0.47 becomes Math.round(47.0), which
            // prints "47%".
            tvCloudCoverHome.setText(Math.round(data.getCloudCover() * 100) + "%");
            tvHumidityHome.setText(Math.round(data.getHumidity() * 100) + "%");
            tvMoonPhasesHome.setText(AppUtils.getMoonPhaseText(weatherDay.getMoonPhase(), getActivity()));
            ivMoonPhasesHome.setImageResource(AppUtils.getMoonPhaseIconRes(weatherDay.getMoonPhase()));
            tvDewPointHome.setText(AppUtils.formatDewPoint(data.getDewPoint()));
            tvWindchillHome.setText(AppUtils.formatFeelsLikeTemperature(data.getApparentTemperature()));
            tvWind.setText(AppUtils.getWindDirectionText(data.getWindBearing(), getActivity()));
            tvWindSpeed.setText(AppUtils.formatWindSpeed(getActivity(), data.getWindSpeed()));
            // The pattern prints at least one integer digit and up to six decimals with no
            // trailing zeros: 1.5 gives "1.5" and 0 gives "0".
            tvPrecipitationHome.setText(AppUtils.formatPrecipIntensity(getActivity(), data.getPrecipIntensity(), new DecimalFormat("#0.######")));
            ivPrecipType.setImageResource(AppUtils.getWeatherIconRes(data.getIcon(), data.getSummary()));
            tvPressureHome.setText(AppUtils.formatPressure(getActivity(), data.getPressure()));
        }

        // Posted so the check runs after the current message and sees any texts that other show*
        // calls set in the same pass. The currently-detail block is shown when the summary, wind
        // or wind-speed text is empty, and hidden when all three are filled.
        new Handler().post(() -> {
            if (lnlDetailCurrently != null) {
                if (AppUtils.isTextEmpty(tvSummary) || AppUtils.isTextEmpty(tvWind) || AppUtils.isTextEmpty(tvWindSpeed)) {
                    lnlDetailCurrently.setVisibility(View.VISIBLE);
                } else {
                    lnlDetailCurrently.setVisibility(View.GONE);
                }
            }
        });

        // Runs the same kind of deferred check over eleven detail fields.
        updateWeatherDetailVisibility();
    }

    @Override
    public void showSunTimes(String sunriseTime, String sunsetTime) {
        if (tvSunriseHome != null && tvSunsetHome != null) {
            tvSunriseHome.setText(sunriseTime);
            tvSunsetHome.setText(sunsetTime);
        }
    }

    @Override
    public void showHourAndType(String hour, String type) {
        if (tvHour != null && tvHourType != null) {
            tvHour.setText(hour);
            tvHourType.setText(type);
        }
    }

    @Override
    public void showUvIndex(String uvIndex) {
        if (tvUVIndexHome != null){
            tvUVIndexHome.setText(uvIndex);
        }
    }

    @Override
    public void showChanceOfRain(String chanceOfRain) {
        if (tvChanceOfRainHome != null) {
            tvChanceOfRainHome.setText(chanceOfRain);
        }
    }

    @Override
    public void showDailySummary(String dailySummary) {
        // The daily summary is handed to the daily adapter rather than to a TextView here.
        if (weatherDailyAdapter != null) {
            weatherDailyAdapter.setSummary(dailySummary);
        }
    }

    @Override
    public void showHourly(List<DataHour> data) {
        // If the fragment is detached or the views are unbound, the data is dropped, not kept for
        // later.
        if (getActivity() == null || weatherHourlyAdapter == null || rvHourly == null) {
            return;
        }
        weatherHourlyAdapter.setItems(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // With the wide layout, 24 items at 65 dp give a minimum of 1560 dp, or 24 × 50 dp on
            // screens wider than 1080. Without it, each item always gets 50 dp.
            if (AppSettings.getInstance().isWideLayout()) {
                rvHourly.setMinimumWidth(weatherHourlyAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), hourlyItemWidth));
            } else {
                rvHourly.setMinimumWidth(weatherHourlyAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), 50));
            }
        }
    }

    @Override
    public void showDaily(List<DataDay> data) {
        if (getActivity() == null || weatherDailyAdapter == null || rvDaily == null) {
            return;
        }
        weatherDailyAdapter.setItems(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For example, 7 days at 56 dp gives 392 dp, which dpToPx turns into pixels.
            rvDaily.setMinimumWidth(weatherDailyAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), 56));
        }
    }

    @Override
    public void showTemperatureChart(List<Integer> data) {
        // An empty list leaves the chart as it was. The chart is made display-only: no touch,
        // drag, zoom, deceleration, grid background, description or legend.
        if (lineChart != null && !data.isEmpty()) {
            setChartMargins();
            lineChart.getDescription().setEnabled(false);
            lineChart.setDragEnabled(false);
            lineChart.setScaleEnabled(false);
            lineChart.setPinchZoom(false);
            lineChart.setTouchEnabled(false);
            lineChart.setDrawGridBackground(false);
            lineChart.setDragDecelerationEnabled(false);

            // setupLineChart sets the data and ends with invalidate; the legend and X axis are
            // switched off after it.
            setupLineChart(data);

            lineChart.getLegend().setEnabled(false);

            XAxis x = lineChart.getXAxis();
            x.setDrawGridLines(false);
            x.setDrawAxisLine(false);
            x.b(0);
            // The X axis is hidden entirely, so the line shows no axis labels.
            lineChart.getXAxis().setEnabled(false);
        }
    }

    @Override
    public void showBarChart(List<BarChartItem> data) {
        if (getActivity() == null || chartDailyAdapter == null || rvChartDaily == null) {
            return;
        }
        // Same pattern as showDaily: set the items, then on API 24 and later set the minimum width
        // at 56 dp per item.
        chartDailyAdapter.setItems(data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rvChartDaily.setMinimumWidth(chartDailyAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), 56));
        }
    }

    @Override
    public void setFakeRadarVisibility(int visibility) {
        if (ivFakeRadarMap != null) {
            ivFakeRadarMap.setVisibility(visibility);
        }
    }

    @Override
    public void setRadarProgressVisibility(int visibility) {
        if (progressBarLoadRadarMap != null) {
            progressBarLoadRadarMap.setVisibility(visibility);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void loadRadarMap(String radarUrl, NowPresenter.ChromeClient chromeClient, NowPresenter.WebClient webClient) {
        // Radar is shown only when it is not disabled and the API level is at least 21. onDestroy()
        // and setContentVisibility test the same condition; keep all three in step.
        if (AppFlags.isRadarDisabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Runs after the current message, so the fragment may have changed state meanwhile. It
        // bails out when isRemoving() is true or the WebView is no longer bound.
        new Handler().post(() -> {
            if (isRemoving() || wvRadarMap == null) {
                return;
            }
            if (wvRadarMap.getSettings() != null) {
                wvRadarMap.getSettings().setJavaScriptEnabled(true);
            }
            wvRadarMap.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The placeholder image is made visible here for each load; the presenter can change
            // it later through setFakeRadarVisibility.
            ivFakeRadarMap.setVisibility(View.VISIBLE);
            wvRadarMap.loadUrl(radarUrl);
            wvRadarMap.getSettings().setAppCacheEnabled(true);
            wvRadarMap.setWebChromeClient(chromeClient);
            wvRadarMap.setWebViewClient(webClient);
        });
    }

    @Override
    public void destroyRadarWebView() {
        // Loading about:blank before destroy() stops the current page. Exceptions are logged and
        // not rethrown, so super.onDestroy() still runs in onDestroy().
        if (wvRadarMap != null) {
            try {
                // Clears the cache, blanks the page, pauses the view and its timers, removes child
                // views, then destroys it. After destroy() the WebView must not be used again.
                wvRadarMap.clearCache(true);
                wvRadarMap.loadUrl("about:blank");
                wvRadarMap.onPause();
                wvRadarMap.removeAllViews();
                wvRadarMap.destroyDrawingCache();
                wvRadarMap.pauseTimers();
                wvRadarMap.destroy();
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    @Override
    public void setLockIcon(boolean isLock) {
        if (ivLockScreen == null) {
            return;
        }
        if (isLock) {
            ivLockScreen.setImageResource(R.drawable.ic_lock_home);
        } else {
            ivLockScreen.setImageResource(R.drawable.ic_unlock_home);
        }
    }

    @Override
    public void openHourlyByTime(Long timeInSeconds, DataDay dataDay) {
        if (getActivity() != null) {
            FragmentUtils.replaceFragment(HourlyByTimeFragment.newInstance(timeInSeconds, dataDay), true, getActivity().getSupportFragmentManager(), R.id.fragment_container);
        }
    }

    @Override
    public void setContentVisibility(int visibility) {
        // If any of these six views is unbound, none of them changes.
        if (lnlCurrently == null || rllHourly == null || flRadar == null
                || lnlWeatherDetails == null || rllShare == null || hsvDaily == null) {
            return;
        }
        lnlCurrently.setVisibility(visibility);
        rllHourly.setVisibility(visibility);
        // Uses the same radar condition as loadRadarMap, so the radar frame stays GONE whatever
        // visibility is asked for when the radar is unavailable.
        if (!AppFlags.isRadarDisabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flRadar.setVisibility(visibility);
        } else {
            flRadar.setVisibility(View.GONE);
        }
        lnlWeatherDetails.setVisibility(visibility);
        rllShare.setVisibility(visibility);
        hsvDaily.setVisibility(visibility);
    }

    @Override
    public void resetScrollPositions() {
        if (nestedScrollView != null) {
            nestedScrollView.scrollTo(0, 0);
        }
        // The two horizontal lists are reset only when both are bound.
        if (hsvDaily != null && hsvHourly != null) {
            hsvHourly.scrollTo(0, 0);
            hsvDaily.scrollTo(0, 0);
        }
    }

    @Override
    public WebView getRadarWebView() {
        // May be null once the views are unbound.
        return wvRadarMap;
    }

    @Override
    public void setHourlyIndex(int hours) {
        if (weatherHourlyAdapter != null) {
            weatherHourlyAdapter.setSelectedIndex(hours);
        }
    }

    @Override
    public void setAutoStartWarningVisibility(int visibility) {
        if (ivWarningAutoStartManager != null)
            ivWarningAutoStartManager.setVisibility(visibility);
    }

    private void setupLineChart(List<Integer> temperatures) {
        // Returns early without an activity, because the colour and fill drawable below need a
        // Context.
        if (getActivity() == null || lineChart == null) {
            return;
        }

        // The left axis gets its range from the data and is then hidden. It still fixes the
        // vertical scale the line is drawn in, and the right axis is switched off.
        YAxis axis = lineChart.getAxisLeft();
        setAxisRange(temperatures, axis);

        axis.setDrawGridLines(false);
        axis.setDrawAxisLine(false);
        axis.setEnabled(false);

        lineChart.getAxisRight().setEnabled(false);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < temperatures.size(); i++) {
            // Each point uses its list index as x and the temperature as y: [18, 25, 21] becomes
            // (0,18), (1,25), (2,21).
            values.add(new Entry(i, temperatures.get(i), null));
        }

        // When a data set already exists, only its values are replaced, so the styling from the
        // first call is kept. Both notify calls make the chart recompute its bounds before
        // drawing.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {

            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(values);

            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // On the first call a styled set is built: a 2-pixel red line without point circles,
            // filled with the fade drawable, and values labelled in white at size 14 through
            // ChartValueFormatter.
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setDrawCircles(false);
            set1.setDrawFilled(true);
            set1.setColor(DensityUtils.getColor(getActivity(), R.color.red_strip));
            set1.setLineWidth(2f);
            set1.setValueTextSize(14f);
            set1.setValueTextColor(Color.WHITE);
            set1.setValueFormatter(new ChartValueFormatter());
            set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fade_white));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);
            data.setHighlightEnabled(false);
            lineChart.setData(data);
        }

        lineChart.invalidate();
    }

    private void setAxisRange(List<Integer> temperatures, YAxis axis) {
        // Sorts a copy so the caller's list keeps its order.
        List<Integer> listSort = new ArrayList<>(temperatures);
        Collections.sort(listSort);
        if (!listSort.isEmpty()) {
            // For [18, 25, 21], the sorted list is [18, 21, 25], so the axis runs from 13 to 27.
            // The extra room below the minimum keeps the line in the upper part of the chart. An
            // empty list leaves the axis as it was.
            float axisMax = listSort.get(listSort.size() - 1) + 2;
            float axisMin = listSort.get(0) - 5;
            axis.setAxisMaximum(axisMax);
            axis.setAxisMinimum(axisMin);
        }
    }

    private void setChartMargins() {
        if (getActivity() == null) return;
        // The cast requires a LinearLayout parent; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineChart.getLayoutParams();
        // The wide layout gets 16 dp of margin on each side; otherwise each side gets 7 dp.
        if (AppSettings.getInstance().isWideLayout()) {
            params.leftMargin = NetworkUtils.dpToPx(getActivity(), 16);
            params.rightMargin = NetworkUtils.dpToPx(getActivity(), 16);
        } else {
            params.leftMargin = NetworkUtils.dpToPx(getActivity(), 7);
            params.rightMargin = NetworkUtils.dpToPx(getActivity(), 7);
        }
        lineChart.setLayoutParams(params);
    }

    private void updateWeatherDetailVisibility() {
        if (lnlDetailWeather != null) {
            // Hidden at once. The posted check below can only make it visible, so it stays hidden
            // when all eleven fields have text.
            lnlDetailWeather.setVisibility(View.GONE);
        }
        new Handler().post(() -> {
            if (lnlDetailWeather == null) return;
            if (AppUtils.isTextEmpty(tvHumidityHome)
                    || AppUtils.isTextEmpty(tvChanceOfRainHome)
                    || AppUtils.isTextEmpty(tvMoonPhasesHome)
                    || AppUtils.isTextEmpty(tvPrecipitationHome)
                    || AppUtils.isTextEmpty(tvWindchillHome)
                    || AppUtils.isTextEmpty(tvSunriseHome)
                    || AppUtils.isTextEmpty(tvDewPointHome)
                    || AppUtils.isTextEmpty(tvCloudCoverHome)
                    || AppUtils.isTextEmpty(tvUVIndexHome)
                    || AppUtils.isTextEmpty(tvPressureHome)
                    || AppUtils.isTextEmpty(tvSunsetHome)) {
                lnlDetailWeather.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.lnl_currently)
    void onClickWeatherDetailCurrent() {
        if (getPresenter() != null) {
            // Clicks on the current-conditions block are passed straight to the presenter.
            getPresenter().onWeatherDetailCurrentClicked();
        }
    }

    @OnClick(R.id.lnl_details)
    void onClickWeatherDetail() {
        if (getPresenter() != null) {
            // Clicks on the weather-details block are passed straight to the presenter.
            getPresenter().onWeatherDetailClicked();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_now;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (getPresenter() != null) {
            // Only the position is passed on; the clicked view is not used.
            getPresenter().onItemClicked(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1112, used when opening the radar, is handled here; the Wi-Fi settings
        // result with code 110 goes to the activity instead.
        if (requestCode == 1112 && getPresenter() != null) {
            getPresenter().onRadarReturned();
        }
    }
}
