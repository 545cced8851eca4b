/*
 * Supplies the home screen's view pager with its tabs: now, hourly and daily, or four tabs with
 * radar first when AppFlags.hasRadarTab is set. getItem and getPageTitle map the same positions to
 * a fragment and a title, so their switch blocks must stay in step. The current address is held
 * here. setAddress stores it and calls notifyDataSetChanged, which makes the pager call
 * getItemPosition for each live fragment, and that hook pushes the address into the fragment
 * without recreating it.
 */
package com.garbelix.weatherradarmaps.ui.home.main.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jndwork.weathersdk.models.Address;
import com.garbelix.weatherradarmaps.AppFlags;
import com.garbelix.weatherradarmaps.ui.home.tabRadar.TabRadarFragment;
import com.garbelix.weatherradarmaps.ui.home.tabdaily.DailyFragment;
import com.garbelix.weatherradarmaps.ui.home.tabhourly.HourlyFragment;
import com.garbelix.weatherradarmaps.ui.home.tabnow.NowFragment;

import weather.forecast.radar.meteo.weadile.R;

public class HomePagerAdapter extends FragmentPagerAdapter {

  private Context context;
  /**
   * Static, so it is shared by every instance; the constructor sets it to 4 when the radar tab
   * flag is on.
   */
  private static int pageCount = 3;
  private Address address;

  public HomePagerAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;
    if (AppFlags.hasRadarTab) {
      pageCount = 4;
    }
  }

  @Override
  public Fragment getItem(int position) {
    if (!AppFlags.hasRadarTab) {
      switch (position) {
        case 0:
          return NowFragment.newInstance();
        case 1:
          return HourlyFragment.newInstance();
        case 2:
          return DailyFragment.newInstance();
      }
    } else {
      switch (position) {
        case 0:
          return TabRadarFragment.newInstance();
        case 1:
          return NowFragment.newInstance();
        case 2:
          return HourlyFragment.newInstance();
        case 3:
          return DailyFragment.newInstance();
      }
    }
    // Reached only for a position outside the tab range, e.g. 3 when there are three tabs.
    return null;
  }

  @Override
  public int getCount() {
    return pageCount;
  }

  @Override
  public CharSequence getPageTitle(int position) {

    // Without a context no strings can be read, so null is returned for every position.
    if (context != null) {
      if (!AppFlags.hasRadarTab) {
        switch (position) {
          case 0:
            return context.getString(R.string.now).trim();
          case 1:
            return context.getString(R.string.hourly).trim();
          case 2:
            return context.getString(R.string.daily).trim();
        }
      } else {
        switch (position) {
          case 0:
            return context.getString(R.string.lbl_radar).trim();
          case 1:
            return context.getString(R.string.now).trim();
          case 2:
            return context.getString(R.string.hourly).trim();
          case 3:
            return context.getString(R.string.daily).trim();
        }
      }
    }

    return null;
  }

  @Override
  public int getItemPosition(Object object) {

    /*
     * Update address information after refresh address
     */

    if (object instanceof NowFragment) {
      ((NowFragment) object).showAddress(address);
    } else if (object instanceof HourlyFragment) {
      ((HourlyFragment) object).loadAddress(address);
    } else if (object instanceof DailyFragment) {
      ((DailyFragment) object).setAddress(address);
    } else if (object instanceof TabRadarFragment) {
      ((TabRadarFragment) object).setAddress(address);
    }
    // The base PagerAdapter returns POSITION_UNCHANGED, so existing fragments stay in place after
    // the address has been pushed into them above.
    return super.getItemPosition(object);
  }

  public void setAddress(Address address) {
    this.address = address;
    // Makes the pager call getItemPosition for each attached fragment, which is how the new
    // address reaches them.
    notifyDataSetChanged();
  }

  public Address getAddress() {
    return address;
  }
}
