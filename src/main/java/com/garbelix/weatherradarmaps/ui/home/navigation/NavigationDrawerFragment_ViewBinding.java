/*
 * ButterKnife.bind, called in BaseFragment.onCreateView, finds this class by the fragment's class
 * name and runs its constructor on the inflated view; BaseFragment.onDestroyView later calls
 * unbind. The constructor first fills the fragment's view fields, then sets a click listener on
 * each clickable view and keeps that view so unbind can remove the listener. Some views are both a
 * field and a click target; they are looked up twice, and both lookups return the same view. Every
 * view is required, so an absent id or a wrong view type in the layout fails here rather than
 * later.
 */
package com.garbelix.weatherradarmaps.ui.home.navigation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weather.forecast.radar.meteo.weadile.R;

/**
 * Binds the drawer's views and routes its clicks to the fragment.
 */
public class NavigationDrawerFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private NavigationDrawerFragment target;

    /**
     * Kept only so unbind can clear their listeners; the fragment never sees these.
     */
    private View viewAutoStartManager;
    private View viewMore;
    private View viewHome;
    private View viewAutoStartInfo;
    private View viewShare;
    private View viewWeatherWidgets;
    private View viewRate;
    private View viewMoreApp;
    private View viewLocation;
    private View viewWeatherRadar;
    private View viewLanguagesSettings;
    private View viewReportProblem;
    private View viewUnitSettings;
    private View viewGetFullVersion;

    /**
     * source is the view searched for each id; target's fields are written directly, so they can't
     * be private.
     */
    public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
        this.target = target;

        // Reused for each click target in turn; each is also saved to its own field.
        View view;
        // Each lookup throws IllegalStateException if the id is absent or the view isn't of the
        // given class; the quoted text names the field in that message.
        target.tvMoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMoreAddress'", TextView.class);
        target.rllAutoStartManager = Utils.findRequiredViewAsType(source, R.id.rl_auto_start_manager, "field 'rllAutoStartManager'", RelativeLayout.class);
        target.tgDailyWeatherNews = Utils.findRequiredViewAsType(source, R.id.tg_daily_weather_news, "field 'tgDailyWeatherNews'", ToggleButton.class);
        target.tgDailyNotification = Utils.findRequiredViewAsType(source, R.id.tg_daily_notification, "field 'tgDailyNotification'", ToggleButton.class);
        target.tgNotifiOngoing = Utils.findRequiredViewAsType(source, R.id.tg_notifi_ongoing, "field 'tgNotifiOngoing'", ToggleButton.class);
        target.tgLockScreen = Utils.findRequiredViewAsType(source, R.id.tg_lock_screen, "field 'tgLockScreen'", ToggleButton.class);
        target.tgDarkBackground = Utils.findRequiredViewAsType(source, R.id.tg_dark_background, "field 'tgDarkBackground'", ToggleButton.class);
        target.lnlGetFullVersion = Utils.findRequiredViewAsType(source, R.id.lnl_get_full_version, "field 'lnlGetFullVersion'", LinearLayout.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.rllWeatherRadar = Utils.findRequiredViewAsType(source, R.id.rll_weather_radar, "field 'rllWeatherRadar'", RelativeLayout.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.lnlRate = Utils.findRequiredViewAsType(source, R.id.lnl_rate, "field 'lnlRate'", LinearLayout.class);
        target.lnlMore = Utils.findRequiredViewAsType(source, R.id.lnl_more, "field 'lnlMore'", LinearLayout.class);
        // Typed as plain View, so any view class in the layout is accepted.
        target.ivAutoStartInfo = Utils.findRequiredViewAsType(source, R.id.iv_auto_start_info, "field 'ivAutoStartInfo'", View.class);
        // Second lookup of rl_auto_start_manager, the same view as rllAutoStartManager, this time
        // to take the click listener.
        view = Utils.findRequiredView(source, R.id.rl_auto_start_manager, "method 'showDialogAutoStartManager'");
        viewAutoStartManager = view;
        // DebouncingOnClickListener drops any click, on any such listener, that arrives before the
        // main thread has finished with the previous one, so a double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener holds target until unbind removes it.
                target.showDialogAutoStartManager();
            }
        });
        // lnl_more is also the lnlMore field; its click goes to onClickMoreAddress.
        view = Utils.findRequiredView(source, R.id.lnl_more, "method 'onClickMoreAddress'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMoreAddress();
            }
        });
        // lnl_home has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.lnl_home, "method 'onClickHome'");
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHome();
            }
        });
        // iv_auto_start_info is also the ivAutoStartInfo field; its click goes to
        // onClickAutoStartInfo.
        view = Utils.findRequiredView(source, R.id.iv_auto_start_info, "method 'onClickAutoStartInfo'");
        viewAutoStartInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAutoStartInfo();
            }
        });
        // From here on every view goes to the same onClickNavigation and passes the tapped view,
        // so the fragment tells them apart by its id. Of these, only lnl_rate, rll_weather_radar
        // and lnl_get_full_version are also fields.
        view = Utils.findRequiredView(source, R.id.lnl_share, "method 'onClickNavigation'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_weather_widgets, "method 'onClickNavigation'");
        viewWeatherWidgets = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_rate, "method 'onClickNavigation'");
        viewRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_more_app, "method 'onClickNavigation'");
        viewMoreApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_location, "method 'onClickNavigation'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rll_weather_radar, "method 'onClickNavigation'");
        viewWeatherRadar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_languages_settings, "method 'onClickNavigation'");
        viewLanguagesSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_report_problem, "method 'onClickNavigation'");
        viewReportProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_unit_settings, "method 'onClickNavigation'");
        viewUnitSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_get_full_version, "method 'onClickNavigation'");
        viewGetFullVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavigation(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be nulled before the fields are cleared.
        NavigationDrawerFragment target = this.target;
        // A second unbind throws; BaseFragment nulls its Unbinder after the first call to avoid
        // that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment drops its view references, so its fields don't keep old views alive while
        // the fragment outlives them.
        target.tvMoreAddress = null;
        target.rllAutoStartManager = null;
        target.tgDailyWeatherNews = null;
        target.tgDailyNotification = null;
        target.tgNotifiOngoing = null;
        target.tgLockScreen = null;
        target.tgDarkBackground = null;
        target.lnlGetFullVersion = null;
        target.rvAddress = null;
        target.tvVersion = null;
        target.rllWeatherRadar = null;
        target.ivMore = null;
        target.lnlRate = null;
        target.lnlMore = null;
        target.ivAutoStartInfo = null;

        // Removing each listener ends the view's hold on the fragment through the anonymous class
        // that captured target; the saved view is then nulled too.
        viewAutoStartManager.setOnClickListener(null);
        viewAutoStartManager = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewAutoStartInfo.setOnClickListener(null);
        viewAutoStartInfo = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewWeatherWidgets.setOnClickListener(null);
        viewWeatherWidgets = null;
        viewRate.setOnClickListener(null);
        viewRate = null;
        viewMoreApp.setOnClickListener(null);
        viewMoreApp = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewWeatherRadar.setOnClickListener(null);
        viewWeatherRadar = null;
        viewLanguagesSettings.setOnClickListener(null);
        viewLanguagesSettings = null;
        viewReportProblem.setOnClickListener(null);
        viewReportProblem = null;
        viewUnitSettings.setOnClickListener(null);
        viewUnitSettings = null;
        viewGetFullVersion.setOnClickListener(null);
        viewGetFullVersion = null;
    }
}
