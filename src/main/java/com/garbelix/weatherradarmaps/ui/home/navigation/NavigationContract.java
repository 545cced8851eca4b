/*
 * Pairs the calls the drawer fragment makes on its presenter with the calls the presenter makes
 * back on the fragment. NavigationPresenter extends BaseView, so it also has attachView and
 * detachView, which BaseFragment calls. NavigationView extends BaseDataView and so also has the
 * progress calls.
 */
package com.garbelix.weatherradarmaps.ui.home.navigation;

import android.content.Intent;

import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseDataView;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseView;
import com.jndwork.weathersdk.models.Address;

import java.util.List;

/**
 * MVP contract for the navigation drawer.
 */
public interface NavigationContract {
    interface NavigationPresenter extends BaseView {
        void setDailyNotificationEnabled(boolean enabled);

        void setOngoingNotificationEnabled(boolean enabled);

        void setDarkBackgroundEnabled(boolean enabled);

        void setLockScreenEnabled(boolean enabled);

        void setDailyWeatherNewsEnabled(boolean enabled);

        void refreshSettings();

        void onRadarResult(Intent data);

        /**
         * requestCode tells the presenter which started activity the result comes from.
         */
        void onLocationsResult(Intent data, int requestCode);

        void showMoreAddresses();

        void showLessAddresses();

        void selectAddress(Address address);

        long getCurrentAddressId();

        void openLanguageSettings();

        void setRefreshEnabled(boolean enabled);

        void selectAddressById(long addressId);
    }

    interface NavigationView extends BaseDataView {
        void updateAutoStartWarning();

        void setDailyNotification(boolean isOn);

        void setNotifiOngoing(boolean isOn);

        void setLockScreen(boolean isOn);

        void setDarkBackground(boolean isOn);

        void setNotificationsEnabled(boolean isEnabled);

        void setAddresses(List<Address> addresses);

        void setMoreVisibility(int visibility);

        void addAddress(Address address);

        /**
         * Takes the same arguments as MainCallback.onAddressSelected.
         */
        void navigateToAddress(Address address, boolean changed);

        void clearAddresses();

        void refreshMain();

        void setDailyWeatherNews(boolean isChecked);

        void setVersion(String version);

        /**
         * A boxed Long, so it can carry null, unlike the primitive long from getCurrentAddressId.
         */
        void openRadar(Long addressID);

        void updateRateVisibility();
    }
}
