/*
 * Hosts a child hourly list in its container and fills a toolbar header with an address name and
 * date for one day's hourly weather. setupViews loads the child fragment first, then the toolbar,
 * then asks the presenter to read the arguments built by newInstance. That sets the header text
 * and starts the request, and the presenter later calls back showProgress, hideProgress,
 * showAddressAndTime and showHourly. The dark background image is shown or hidden from the app
 * setting on each setup.
 */
package com.garbelix.weatherradarmaps.ui.home.hourly;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.utils.Logger;
import com.jndwork.weathersdk.models.weather.DataDay;
import com.jndwork.weathersdk.models.weather.Hourly;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.utils.AppUtils;
import com.garbelix.weatherradarmaps.utils.FragmentUtils;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseFragment;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;
import com.garbelix.weatherradarmaps.ui.home.tabhourly.HourlyFragment;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import weather.forecast.radar.meteo.weadile.R;

public class HourlyByTimeFragment
    extends BaseFragment<HourlyContract.HourlyPresenter>
    implements HourlyContract.HourlyView {

  @BindView(R.id.toolbar_hourly) Toolbar toolbar;
  @BindView(R.id.tv_address_name) TextView tvAddressName;
  @BindView(R.id.tv_hourly_time) TextView tvTime;
  @BindView(R.id.material_progress_bar) MaterialProgressBar materialProgressBar;
  @BindView(R.id.iv_dark_background) ImageView ivDarkBackground;

  /**
   * The keys ADDRESS_ID and DATA_DAY must match the ones HourlyByTimePresenter.loadArguments
   * reads, and the day is passed as a Parcelable.
   */
  public static HourlyByTimeFragment newInstance(long addressId, DataDay dayData) {
    Bundle args = new Bundle();
    args.putLong("ADDRESS_ID", addressId);
    args.putParcelable("DATA_DAY", dayData);
    HourlyByTimeFragment fragment = new HourlyByTimeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setupViews() {
    // Nothing is set up while getActivity() is null, not even the child fragment.
    if (getActivity() == null) return;
    // The child fragment must be in the container before results arrive, because showHourly looks
    // it up by container id.
    FragmentUtils.loadFragment(HourlyFragment.newInstance(),
        true, getChildFragmentManager(), R.id.container);
    setupToolbar();
    if (getPresenter() != null)  getPresenter().loadArguments(getArguments());
    if (AppSettings.getInstance().isDarkBackground()) {
      ivDarkBackground.setVisibility(View.VISIBLE);
    } else {
      ivDarkBackground.setVisibility(View.GONE);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.hourly_by_time_fragment;
  }

  @Override
  public void onViewCreated(View view) {

  }

  @Override
  public void showProgress() {
    // The null checks make these calls do nothing once the bound views have been cleared.
    if (materialProgressBar != null) materialProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    if (materialProgressBar != null) materialProgressBar.setVisibility(View.GONE);
  }

  private void setupToolbar() {
    // Any exception while installing the toolbar is printed and swallowed, which leaves the screen
    // without a configured action bar.
    try {
      if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
          ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected Class<? extends BasePresenter> getPresenterClass() {
    return HourlyByTimePresenter.class;
  }

  @Override public void showHourly(Hourly hourly) {
    // A null hourly or an empty data list leaves the child list unchanged. Otherwise the data goes
    // to the HourlyFragment with 1 as the second argument, and failures are logged, not thrown.
    if (hourly != null && !AppUtils.isEmpty(hourly.getData())) {
      try {
        Fragment f = getChildFragmentManager().findFragmentById(R.id.container);
        if (f != null && f instanceof HourlyFragment) {
          ((HourlyFragment)f).showHourlyData(hourly.getData(), 1);
        }
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
  }

  @Override
  public void showAddressAndTime(String addressName, String dayTime) {
    if (tvAddressName != null && tvTime != null) {
      tvAddressName.setText(addressName);
      tvTime.setText(dayTime);
    }
  }
}
