/*
 * NavigationContract.NavigationView extends it, so the drawer's view inherits these two calls.
 */
package com.garbelix.weatherradarmaps.ui.base.mvp.core.components;

/**
 * What a presenter asks of its screen. BaseFragment leaves the progress calls empty.
 */
public interface BaseDataView {
    void showProgress();

    void hideProgress();
}
