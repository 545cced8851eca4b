/*
 * Declares the two interfaces that link the radar tab's presenter and its fragment. The presenter
 * side takes address changes and a move-only flag. The fragment side shows or hides content, loads
 * or recenters the map page and reloads settings.
 */
package com.garbelix.weatherradarmaps.ui.home.tabRadar;

import com.jndwork.weathersdk.models.Address;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseDataView;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseView;

public interface RadarContract {

    interface PresenterContract extends BaseView {
        void onAddressChanged(Address address);

        void setMoveOnly(boolean moveOnly);
    }

    interface ViewContract extends BaseDataView {
        void setContentVisible(int visible);

        void showAddress(Address address);

        void loadPage();

        void reloadSettings();

        void moveToPosition();
    }
}
