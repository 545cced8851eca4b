/*
 * Navigation drawer that acts as the view half of an MVP pair with NavigationDrawerPresenter. It
 * binds the drawer's toggles, saved-address list and menu rows, forwards user actions to the
 * presenter, and receives updates back through the NavigationContract.NavigationView methods.
 * Address choices, refreshes and drawer closing reach the host screen through MainCallback, which
 * must be set with setMainCallback first. Results from the locations and radar screens come back
 * through onActivityResult. The auto-start row and a warning icon elsewhere are kept in step with
 * EventBus SHOW_ICON_WARNING and HIDE_ICON_WARNING messages plus the autoStartWarningShown flag.
 */
package com.garbelix.weatherradarmaps.ui.home.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.utils.Logger;
import com.utils.NetworkUtils;
import com.jndwork.weathersdk.events.EventMessage;
import com.jndwork.weathersdk.events.EventType;
import com.jndwork.weathersdk.models.Address;
import com.garbelix.weatherradarmaps.AppFlags;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.utils.AutoStartUtils;
import com.garbelix.weatherradarmaps.utils.DialogUtils;
import com.garbelix.weatherradarmaps.utils.links.ExternalLinkUtils;
import com.garbelix.weatherradarmaps.ui.base.adapter.BaseRecyclerAdapter;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseFragment;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;
import com.garbelix.weatherradarmaps.ui.home.main.MainCallback;
import com.garbelix.weatherradarmaps.ui.home.main.MainConfig;
import com.garbelix.weatherradarmaps.ui.home.navigation.adapter.NavAddressAdapter;
import com.garbelix.weatherradarmaps.ui.home.navigation.unitsetting.UnitSettingsDialogFragment;
import com.garbelix.weatherradarmaps.ui.locations.manager.ManagerLocationsActivity;
import com.garbelix.weatherradarmaps.ui.radar.RadarActivity;
import com.garbelix.weatherradarmaps.ui.widget_guide.AppWidgetsGuideActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

public class NavigationDrawerFragment extends BaseFragment<NavigationContract.NavigationPresenter>
        implements CompoundButton.OnCheckedChangeListener, BaseRecyclerAdapter.BaseView,
        NavigationContract.NavigationView {

    @BindView(R.id.tv_more)
    TextView tvMoreAddress;
    @BindView(R.id.rl_auto_start_manager)
    RelativeLayout rllAutoStartManager;
    @BindView(R.id.tg_daily_weather_news)
    ToggleButton tgDailyWeatherNews;
    @BindView(R.id.tg_daily_notification)
    ToggleButton tgDailyNotification;
    @BindView(R.id.tg_notifi_ongoing)
    ToggleButton tgNotifiOngoing;
    @BindView(R.id.tg_lock_screen)
    ToggleButton tgLockScreen;
    @BindView(R.id.tg_dark_background)
    ToggleButton tgDarkBackground;
    @BindView(R.id.lnl_get_full_version)
    LinearLayout lnlGetFullVersion;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rll_weather_radar)
    RelativeLayout rllWeatherRadar;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.lnl_rate)
    LinearLayout lnlRate;
    @BindView(R.id.lnl_more)
    LinearLayout lnlMore;
    @BindView(R.id.iv_auto_start_info)
    View ivAutoStartInfo;

    /**
     * Created in onViewCreated with an empty list, before setupViews attaches it to rvAddress;
     * most methods still null-check it before use.
     */
    private NavAddressAdapter addressAdapter;
    private MainCallback mainCallback;
    /**
     * Last value passed to onAddressSelected: it is true only when the presenter calls
     * navigateToAddress with changed set, and false for taps on the list or the home row.
     */
    private boolean addressChanged = false;
    /**
     * Set once the warning has moved from the drawer row to the icon. While it is true,
     * updateAutoStartWarning skips re-evaluating until every background feature is off, which
     * resets it.
     */
    private boolean autoStartWarningShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_drawer;
    }

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        return NavigationDrawerPresenter.class;
    }

    @Override
    public void onViewCreated(View rootView) {
        // This fragment is passed as the click listener, so taps on rows arrive in onItemClick
        // with their index.
        addressAdapter = new NavAddressAdapter(getActivity(), new ArrayList<>(), this);
    }

    @Override
    public void setupViews() {
        // The auto-start row starts hidden; updateAutoStartWarning decides later whether to show
        // it.
        if (rllAutoStartManager != null){
            rllAutoStartManager.setVisibility(View.GONE);
        }

        // All five toggles share onCheckedChanged, which dispatches on the view id.
        tgDailyNotification.setOnCheckedChangeListener(this);
        tgNotifiOngoing.setOnCheckedChangeListener(this);
        tgDarkBackground.setOnCheckedChangeListener(this);
        tgLockScreen.setOnCheckedChangeListener(this);
        tgDailyWeatherNews.setOnCheckedChangeListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.c();
        rvAddress.setLayoutManager(linearLayoutManager);
        rvAddress.setNestedScrollingEnabled(false);
        rvAddress.setAdapter(addressAdapter);

        if (AppFlags.isFullVersion)
            lnlGetFullVersion.setVisibility(View.GONE);
        // The drawer's radar row is hidden when the pager already has a radar tab, or below API 21
        // (Lollipop).
        if(AppFlags.hasRadarTab || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            rllWeatherRadar.setVisibility(View.GONE);
        }
        updateRateVisibility();
    }

    @Override
    public void updateAutoStartWarning() {
        // Daily, ongoing and lock screen notifications are all off and no widget is active, so
        // nothing runs in the background. The warning is cleared on both the row and the icon, and
        // the flag is reset.
        if (!AppSettings.getInstance().isDailyNotificationEnabled()
                && !AppSettings.getInstance().isOngoingNotificationEnabled()
                && !AppSettings.getInstance().isLockScreenEnabled()
                && !AppUtils.hasActiveWidgets(getActivity())) {
            Logger.debug("RETURN when do not any background running function have enabled");
            if (rllAutoStartManager != null) rllAutoStartManager.setVisibility(View.GONE);
            autoStartWarningShown = false;
            EventBus.getDefault().post(new EventMessage(EventType.HIDE_ICON_WARNING));
            return;
        }

        // Re-evaluated only when the warning is neither on the icon nor showing in the row;
        // otherwise the current state is kept.
        if (!autoStartWarningShown && rllAutoStartManager.getVisibility() != View.VISIBLE) {
            if (AutoStartUtils.shouldShowEnableAutoStart(getActivity())) {
                Logger.info("shouldShowEnableAutoStart");
                // A dismissed reminder moves the warning from the drawer row to the icon.
                // Otherwise the row is shown and the icon is hidden, so at most one of the two is
                // visible.
                if(AutoStartUtils.isAutoStartReminderDismissed(getActivity())){
                    rllAutoStartManager.setVisibility(View.GONE);
                    autoStartWarningShown = true;
                    EventBus.getDefault().post(new EventMessage(EventType.SHOW_ICON_WARNING));
                }else {
                    rllAutoStartManager.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new EventMessage(EventType.HIDE_ICON_WARNING));
                }
            } else {
                autoStartWarningShown = false;
                rllAutoStartManager.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventMessage(EventType.HIDE_ICON_WARNING));
            }
        }
    }

    @OnClick(R.id.rl_auto_start_manager)
    void showDialogAutoStartManager() {
        // Once the dialog reports a click, the row and the icon are both hidden;
        // autoStartWarningShown is left unchanged.
        AutoStartUtils.showAutoStartDialog(getContext(), (dialog, which) -> {
            rllAutoStartManager.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventMessage(EventType.HIDE_ICON_WARNING));
        });

    }

    @Override
    public void setDailyNotification(boolean isOn) {
        // CompoundButton.setChecked fires onCheckedChanged when the state actually changes, so the
        // presenter setter for this toggle runs again; the same holds for the other setters below.
        tgDailyNotification.setChecked(isOn);
    }

    @Override
    public void setNotifiOngoing(boolean isOn) {
        tgNotifiOngoing.setChecked(isOn);
    }

    @Override
    public void setLockScreen(boolean isOn) {
        tgLockScreen.setChecked(isOn);
    }

    @Override
    public void setDarkBackground(boolean isOn) {
        tgDarkBackground.setChecked(isOn);
    }

    @Override
    public void setNotificationsEnabled(boolean isEnabled) {
        // Enables or disables both notification toggles together and leaves their checked state as
        // it is.
        tgNotifiOngoing.setEnabled(isEnabled);
        tgDailyNotification.setEnabled(isEnabled);
    }

    @Override
    public void setAddresses(List<Address> addresses) {
        if (addressAdapter != null) addressAdapter.setItems(addresses);
    }

    @Override
    public void setMoreVisibility(int visibility) {
        lnlMore.setVisibility(visibility);
    }

    @Override
    public void addAddress(Address address) {
        addressAdapter.addItem(address);
    }

    @Override
    public void navigateToAddress(Address address, boolean changed) {
        // Without a host callback the selection is dropped and addressChanged keeps its old value.
        if (mainCallback != null) {
            addressChanged = changed;
            mainCallback.onAddressSelected(address, addressChanged);
        }
    }

    @Override
    public void clearAddresses() {
        if (addressAdapter != null) addressAdapter.clearItems();
    }

    @Override
    public void refreshMain() {
        if (mainCallback != null) mainCallback.refreshData();
    }

    @Override
    public void setDailyWeatherNews(boolean isChecked) {
        tgDailyWeatherNews.setChecked(isChecked);
    }

    @Override
    public void setVersion(String version) {
        tvVersion.setText(version);
    }

    @Override
    public void openRadar(Long addressID) {
        // Acts only when the host activity is a RadarActivity; in any other host the call does
        // nothing.
        if (getActivity() instanceof RadarActivity)
            ((RadarActivity) getActivity()).setAddressId(addressID);
    }

    @Override
    public void updateRateVisibility() {
        // Only hides the rate row; nothing in this class shows it again.
        if (MainConfig.isRated) {
            lnlRate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignored until a presenter exists, so earlier toggle changes are not forwarded.
        if (buttonView == null || getPresenter() == null) return;
        switch (buttonView.getId()) {
            case R.id.tg_daily_notification:
                getPresenter().setDailyNotificationEnabled(isChecked);
                break;
            case R.id.tg_notifi_ongoing:
                getPresenter().setOngoingNotificationEnabled(isChecked);
                break;
            case R.id.tg_dark_background:
                getPresenter().setDarkBackgroundEnabled(isChecked);
                break;
            case R.id.tg_lock_screen:
                getPresenter().setLockScreenEnabled(isChecked);
                break;
            case R.id.tg_daily_weather_news:
                getPresenter().setDailyWeatherNewsEnabled(isChecked);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive without a presenter are dropped. Request code 112 shares the
        // locations branch, and requestCode is passed on so the presenter can tell the two apart.
        // Code 1112 only reloads settings.
        if (getPresenter() == null) return;
        // 888: RadarActivity, 113: ManagerLocationsActivity
        switch (requestCode) {
            case 1112:
                getPresenter().refreshSettings();
                break;
            case 888:
                // The drawer is closed before the presenter handles the radar result.
                if (mainCallback != null) mainCallback.closeDrawer();
                getPresenter().onRadarResult(data);
                break;
            case 112:
            case 113:
                getPresenter().onLocationsResult(data, requestCode);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.lnl_more)
    void onClickMoreAddress() {
        if (getPresenter()==null || addressAdapter ==null) return;

        // Exactly three items counts as the collapsed state. For example, with 3 shown the arrow
        // turns to 180 degrees, the label becomes "less" and more addresses are requested. Any
        // other count resets the arrow and asks for fewer.
        if (addressAdapter.getItemCount() == 3) {
            ivMore.setRotation(180f);
            tvMoreAddress.setText(R.string.txt_less);
            getPresenter().showMoreAddresses();
        } else {
            ivMore.setRotation(0f);
            tvMoreAddress.setText(getString(R.string.txt_more));
            getPresenter().showLessAddresses();
        }
    }

    @OnClick(R.id.lnl_home)
    public void onClickHome() {
        // Home means the first entry in the adapter; with an empty list the tap does nothing.
        if (addressAdapter != null && !AppUtils.isEmpty(addressAdapter.getItems())) {
            Address address = addressAdapter.getItems().get(0);
            getPresenter().selectAddress(address);
            if (mainCallback != null) {
                addressChanged = false;
                mainCallback.onAddressSelected(address, addressChanged);
            }
        }
    }

    @OnClick(R.id.iv_auto_start_info)
    void onClickAutoStartInfo() {
        final Context context = getActivity();
        // getActivity() returns null once the fragment is detached, so no dialog is built then.
        if (context == null) return;

        DialogUtils.style(new MaterialDialog.Builder(context)
                .content(R.string.lbl_enable_auto_start_content)
                .positiveText(R.string.lbl_ok_got_it)
                .build()).show();
    }

    @OnClick({R.id.lnl_share, R.id.lnl_weather_widgets, R.id.lnl_rate, R.id.lnl_more_app
            , R.id.lnl_location, R.id.rll_weather_radar, R.id.lnl_languages_settings,
            R.id.lnl_report_problem, R.id.lnl_unit_settings, R.id.lnl_get_full_version})
    void onClickNavigation(View v) {
        final Context context = getActivity();
        if (v == null || context == null || getPresenter() == null) return;

        // The drawer is closed first for every row, even when the radar branch later returns early
        // for lack of network.
        if (mainCallback != null) mainCallback.closeDrawer();
        switch (v.getId()) {
            case R.id.lnl_location:
                this.startActivityForResult(new Intent(context, ManagerLocationsActivity.class), 113);
                break;
            case R.id.rll_weather_radar:

                // The radar needs a network connection; without one a toast is shown and no screen
                // opens.
                if (!NetworkUtils.isConnected(getContext())) {
                    NetworkUtils.showToast(getContext(), getString(R.string.network_not_found));
                    return;
                }

                // Launches 300 ms after the drawer close, rechecking the activity because the
                // fragment may have been detached meanwhile. The current address id travels as
                // ADDRESS_ID, and SINGLE_TOP reuses a RadarActivity already on top of the stack.
                // The result comes back as request 888.
                new Handler().postDelayed(() -> {
                    if (getActivity() != null) {
                        Intent i = new Intent(getActivity(), RadarActivity.class);
                        i.putExtra("ADDRESS_ID", getPresenter().getCurrentAddressId());
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        this.startActivityForResult(i, 888);
                    }
                }, 300L);
                break;
            case R.id.lnl_unit_settings:
                showUnitSettings();
                break;
            case R.id.lnl_languages_settings:
                getPresenter().openLanguageSettings();
                break;
            case R.id.lnl_share:
                ExternalLinkUtils.shareApp(context);
                break;
            case R.id.lnl_weather_widgets:
                this.startActivity(new Intent(context, AppWidgetsGuideActivity.class));
                break;
            case R.id.lnl_rate:
                AppUtils.openRateApp(context);
                break;
            case R.id.lnl_get_full_version:
                ExternalLinkUtils.openFullVersion(context);
                break;
            case R.id.lnl_more_app:
                ExternalLinkUtils.openMoreApps(context);
                break;
            case R.id.lnl_report_problem:
                ExternalLinkUtils.reportProblem(context);
                break;
            default:
                break;
        }
    }

    private void showUnitSettings() {
        if (getActivity() == null) return;

        // Any dialog already tagged "dialog" is removed in the same transaction, so only one unit
        // settings dialog exists. The back stack entry lets Back undo the transaction.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // DialogFragment.show(ft, tag) adds the dialog and commits the prepared transaction; this
        // happens 500 ms after the drawer was told to close.
        new Handler().postDelayed(()
                -> UnitSettingsDialogFragment.newInstance().show(ft, "dialog"), 500L);
    }


    /**
     * The host must call this before selections, refreshes or drawer closing can leave this
     * fragment; every use null-checks it.
     */
    public void setMainCallback(MainCallback mainCallback) {
        this.mainCallback = mainCallback;
    }

    @Override
    public void onItemClick(View view, int index) {
        if (addressAdapter != null && !AppUtils.isEmpty(addressAdapter.getItems())) {
            // The row index points into the adapter's own list. The presenter records the choice,
            // and the host is told with changed set to false.
            Address address = addressAdapter.getItems().get(index);
            if (getPresenter() != null) getPresenter().selectAddress(address);
            if (mainCallback != null) {
                addressChanged = false;
                mainCallback.onAddressSelected(address, addressChanged);
            }
        }
    }

    public void setRefreshEnabled(boolean isEnabled) {
        // Forwarded only when a presenter exists; otherwise the request is dropped.
        if (getPresenter() != null) getPresenter().setRefreshEnabled(isEnabled);
    }

    public void handleAddressIntent(Intent data) {
        // Reads the same ADDRESS_ID key the radar launch writes; the presenter then selects the
        // address with that id.
        if (data != null && data.hasExtra("ADDRESS_ID")) {
            long addressID = data.getLongExtra("ADDRESS_ID", 0L);
            getPresenter().selectAddressById(addressID);
        }
    }
}
