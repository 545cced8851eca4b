/*
 * Drives the navigation drawer. One turn after attach it copies the stored switch values, the app
 * version and the saved places into the view. It writes each switch change back to AppSettings,
 * then asks the view to update its auto-start warning. It turns place taps and returned screen
 * results into navigation. The places are read from the SDK data source on every show and cut to
 * three unless expanded. The current place is tracked by id, where 0 means none chosen yet, and
 * setRefreshEnabled can block selection.
 */
package com.garbelix.weatherradarmaps.ui.home.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;
import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;

import java.util.List;

/**
 * The drawer's settings switches, saved places (three, or all when expanded) and the current place.
 */
public class NavigationDrawerPresenter extends BasePresenter<NavigationContract.NavigationView>
        implements NavigationContract.NavigationPresenter {
    /**
     * Size of the collapsed list. With 5 places the drawer shows 3 and the "more" control; with 2
     * places it shows both and hides the control.
     */
    private static final int COLLAPSED_ADDRESSES = 3;
    /**
     * 0 means no place has been chosen in this presenter; getCurrentAddressId then reports the
     * first saved place instead.
     */
    private long currentAddressId;
    /**
     * refreshEnabled gates selectAddress. expanded remembers the last list mode so
     * onLocationsResult can redraw the list the same way.
     */
    private boolean refreshEnabled = true, expanded;

    @Override
    public void attachView(Context context) {
        super.attachView(context);
        // The drawer's list and switches are wired after attach, so the first load waits a turn.
        new Handler().post(this::load);
    }

    /**
     * Runs from the posted message, so the view may already be gone; the null check then skips the
     * whole load.
     */
    private void load() {
        NavigationContract.NavigationView view = getView();
        if (view == null) return;
        AppSettings settings = AppSettings.getInstance();
        view.setDailyNotification(settings.isDailyNotificationEnabled());
        view.setNotifiOngoing(settings.isOngoingNotificationEnabled());
        view.setLockScreen(settings.isLockScreenEnabled());
        view.setDarkBackground(settings.isDarkBackground());
        view.setDailyWeatherNews(settings.isDailyWeatherNewsEnabled());
        try {
            // The version name is read from the package manager for this app's own package; if the
            // lookup throws NameNotFoundException, an empty version is shown instead.
            view.setVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            view.setVersion("");
        }
        // The first load is always collapsed, which also resets expanded to false.
        showLessAddresses();
        view.updateAutoStartWarning();
    }

    /**
     * Not cached: each call reads the data source again, so places added or removed on other
     * screens show up on the next redraw.
     */
    private List<Address> addresses() {
        return WeatherSdk.getInstance().getDataSource().getAddresses();
    }

    /**
     * Called after every setting write; when the view is detached the write still happens but the
     * warning is not updated.
     */
    private void changed() {
        if (getView() != null) getView().updateAutoStartWarning();
    }

    @Override
    public void setDailyNotificationEnabled(boolean enabled) {
        AppSettings.getInstance().setDailyNotificationEnabled(enabled);
        changed();
    }

    @Override
    public void setOngoingNotificationEnabled(boolean enabled) {
        AppSettings.getInstance().setOngoingNotificationEnabled(enabled);
        changed();
    }

    @Override
    public void setDarkBackgroundEnabled(boolean enabled) {
        AppSettings.getInstance().setDarkBackground(enabled);
        changed();
    }

    @Override
    public void setLockScreenEnabled(boolean enabled) {
        // The tabs are shown again only for a new value: the Now tab's lock icon sets the value
        // first and then the switch, which calls back here with the stored value.
        boolean changedValue = enabled != AppSettings.getInstance().isLockScreenEnabled();
        AppSettings.getInstance().setLockScreenEnabled(enabled);
        changed();
        if (changedValue) refreshSettings();
    }

    @Override
    public void setDailyWeatherNewsEnabled(boolean enabled) {
        AppSettings.getInstance().setDailyWeatherNewsEnabled(enabled);
        changed();
    }

    @Override
    public void refreshSettings() {
        if (getView() != null) getView().refreshMain();
    }

    @Override
    public void onRadarResult(Intent data) {
        // Without data or without the "ADDRESS_ID" extra nothing is selected. An id that finds no
        // place leaves a null, which selectAddress ignores.
        if (data != null && data.hasExtra("ADDRESS_ID")) selectAddressById(data.getLongExtra("ADDRESS_ID", 0L));
    }

    /** The locations screen may have changed the places, so the list is read again, as expanded as before. */
    @Override
    public void onLocationsResult(Intent data, int requestCode) {
        // The list is redrawn before the returned place is selected, so the selection runs against
        // the edited set of places.
        showAddresses(expanded);
        onRadarResult(data);
    }

    @Override
    public void showMoreAddresses() {
        showAddresses(true);
    }

    @Override
    public void showLessAddresses() {
        showAddresses(false);
    }

    private void showAddresses(boolean expand) {
        if (getView() == null) return;
        expanded = expand;
        List<Address> all = addresses();
        // subList returns a view over the first min(3, size) places. Example: 2 places give
        // subList(0, 2), so a short list never goes out of range.
        getView().setAddresses(expand ? all : all.subList(0, Math.min(COLLAPSED_ADDRESSES, all.size())));
        getView().setMoreVisibility(all.size() > COLLAPSED_ADDRESSES ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectAddress(Address address) {
        // While refresh is disabled, taps and returned ids are dropped, and currentAddressId keeps
        // its old value.
        if (address == null || !refreshEnabled) return;
        // The comparison goes through getCurrentAddressId, not the raw field. With nothing chosen
        // yet and a first place of id 7, selecting that place counts as unchanged.
        boolean changed = address.getId() != getCurrentAddressId();
        currentAddressId = address.getId();
        if (getView() != null) getView().navigateToAddress(address, changed);
    }

    @Override
    public long getCurrentAddressId() {
        List<Address> all = addresses();
        // Example: with the field at 0 and places with ids [7, 9], the result is 7. With the field
        // at 0 and no places, the result is 0.
        return currentAddressId != 0 || all.isEmpty() ? currentAddressId : all.get(0).getId();
    }

    @Override
    public void openLanguageSettings() {
        // Opens the system language settings screen, started from the presenter's context.
        context.startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public void selectAddressById(long addressId) {
        // The place is looked up by id in the data source; a result of null is dropped by
        // selectAddress.
        selectAddress(WeatherSdk.getInstance().getDataSource().getAddress(addressId));
    }
}
