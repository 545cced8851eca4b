/*
 * Pairs the hourly-by-time screen's presenter, which takes the fragment arguments, with its view,
 * which receives progress, the header text and the hourly data.
 */
package com.garbelix.weatherradarmaps.ui.home.hourly;

import android.os.Bundle;

import com.jndwork.weathersdk.models.weather.Hourly;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseDataView;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseView;

public interface HourlyContract {
  interface HourlyPresenter extends BaseView {
    void loadArguments(Bundle arguments);
  }

  interface HourlyView extends BaseDataView {
    void showHourly(Hourly hourly);
    void showAddressAndTime(String addressName, String dayTime);
  }
}
