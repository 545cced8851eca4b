/*
 * MainActivity implements this and passes itself to NavigationDrawerFragment through
 * setMainCallback.
 */
package com.garbelix.weatherradarmaps.ui.home.main;

import com.jndwork.weathersdk.models.Address;

/**
 * What the navigation drawer asks of the main screen.
 */
public interface MainCallback {
    void onAddressSelected(Address address, boolean changed);

    void refreshData();

    void closeDrawer();
}
