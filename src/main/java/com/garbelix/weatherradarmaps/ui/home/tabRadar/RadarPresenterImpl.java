/*
 * Drives the radar fragment through the view contract in response to address changes and settings
 * events. It is registered with the default EventBus only while a view is attached, so settings
 * events reach it only in that window. An address change shows or hides the content, depending on
 * whether an address is present and the network is up. It then either loads the page or only
 * recenters, following the moveOnly flag that the fragment sets.
 */
package com.garbelix.weatherradarmaps.ui.home.tabRadar;

import android.content.Context;
import android.view.View;

import com.utils.NetworkUtils;
import com.jndwork.weathersdk.models.Address;
import com.garbelix.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadarPresenterImpl extends BasePresenter<RadarContract.ViewContract> implements RadarContract.PresenterContract {

    /**
     * Stays false until the fragment's first delayed recenter sets it, so every address change
     * before then triggers a full page load.
     */
    private boolean moveOnly;

    @Override
    public void attachView(Context context) {
        super.attachView(context);
        // Paired with the unregister in detachView; EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Override
    public void onAddressChanged(Address address) {
        if (getView() == null)
            return;
        // A null address or no network hides the whole content area and loads nothing, so moveOnly
        // is not consulted on this path.
        if (address == null || !NetworkUtils.isNetworkAvailable(context)) {
            getView().setContentVisible(View.GONE);

        } else {
            getView().setContentVisible(View.VISIBLE);
            getView().showAddress(address);
            if (!moveOnly) // the page is loaded once; afterwards the map is only recentered
                getView().loadPage();
            else
                getView().moveToPosition();
        }
    }

    @Override
    public void setMoveOnly(boolean moveOnly) {
        this.moveOnly = moveOnly;
    }

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventSettings(MessageEventSettings event) {
        if (event == null) return;
        // Only the four unit and format changes reapply the radar layer; every other settings
        // event is ignored.
        switch (event.event) {
            case WIND_SPEED_UNIT_CHANGED:
            case TEMPERATURE_UNIT_CHANGED:
            case PRESSURE_FORMAT_CHANGED:
            case PRECIPITATION_FORMAT_CHANGED:
                getView().reloadSettings();
                break;
            default:
                break;
        }
    }
}
