/*
 * Reads an address id and a day from the fragment arguments, shows the header text, and requests
 * that day's hourly weather for the address. Success and failure end the same way: progress is
 * hidden, and the weather entity for that address and day is read from the SDK's data source. If
 * that entity is flagged as hourly-by-time, it is posted to the view.
 */
package com.garbelix.weatherradarmaps.ui.home.hourly;

import android.os.Bundle;
import android.os.Handler;

import com.utils.Logger;
import com.utils.NetworkUtils;
import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.WeatherEntity;
import com.jndwork.weathersdk.service.callback.WeatherRequestCallback;
import com.jndwork.weathersdk.service.request.HourlyByTimeRequest;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;

import weather.forecast.radar.meteo.weadile.R;

public class HourlyByTimePresenter extends BasePresenter<HourlyContract.HourlyView>
    implements HourlyContract.HourlyPresenter {
  private Address address;
  /**
   * Start time of the chosen day, multiplied by 1000 before formatting. Zero means no day was
   * read, and it stops the request.
   */
  private long dayTime;

  @Override
  public void loadArguments(Bundle bundle) {
    // Nothing runs, not even the request, unless the bundle, view and context are all present.
    if (bundle != null && getView() != null && context != null) {
      if (bundle.containsKey("ADDRESS_ID")) {
        long id = bundle.getLong("ADDRESS_ID");
        address = WeatherSdk.getInstance().getDataSource().getAddress(id);
      }
      if (bundle.containsKey("DATA_DAY")) {
        DataDay dayData = bundle.getParcelable("DATA_DAY");
        if (dayData != null) {
          dayTime = dayData.getTime();
        }
      }
      // The header is set only when the address has a current weather block, and the date text is
      // prefixed with the hourly title string.
      if (address != null && address.getWeatherEntity() != null
          && address.getWeatherEntity().getCurrently() != null) {
        String dayTimeString = context.getString(R.string.title_hourly_weather) + " " + AppUtils.formatDate(context, dayTime * 1000);
        getView().showAddressAndTime(address.getAddressName(), dayTimeString);
      }

      fetchHourly();
    }
  }

  private void fetchHourly() {
    if (!NetworkUtils.isNetworkAvailable(context)) {
      NetworkUtils.showMessage(context, context.getString(R.string.network_not_found));
      getView().hideProgress();
      return;
    }
    if (dayTime == 0 || address == null || getView() == null) return;
    if (NetworkUtils.isNetworkAvailable(context)) getView().showProgress();
    new HourlyByTimeRequest(context, new WeatherRequestCallback() {
      @Override
      public void onSuccess(String message, long addressId) {
        if (getView() != null) {
          getView().hideProgress();
          WeatherEntity entity = WeatherSdk.getInstance().getDataSource().getWeatherEntity(address.getId(), dayTime);
          deliverEntity(entity);
        }
      }

      @Override
      public void onFailure(String errorMessage, long addressId) {
        if (getView() != null) {
          getView().hideProgress();
          // The failure path still reads the data source, so whatever entity it holds for this
          // address and day is shown even when the request fails.
          WeatherEntity entity = WeatherSdk.getInstance().getDataSource().getWeatherEntity(address.getId(), dayTime);
          deliverEntity(entity);
        }
        Logger.logError(errorMessage);
      }
    }).execute(address.getLatitude(), address.getLongitude(), address.getId(), dayTime);
  }

  private void deliverEntity(WeatherEntity entity) {
    // Posting through a new Handler delivers the result later on the Looper of the thread that
    // runs the callback, and the view is checked again at that time.
    new Handler().post(() -> {
      if (getView() != null && entity != null && entity.getIsHourlyByTime()) {
        getView().showHourly(entity.getHourly());
      }
    });
  }
}
