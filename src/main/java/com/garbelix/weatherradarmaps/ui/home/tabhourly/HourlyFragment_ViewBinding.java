/*
 * Binds the fragment's rvHour field to the RecyclerView with id rvHour inside the given root view
 * and clears it on unbind. unbind works once; a second call throws IllegalStateException because
 * the target is already null.
 */
package com.garbelix.weatherradarmaps.ui.home.tabhourly;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weather.forecast.radar.meteo.weadile.R;

public class HourlyFragment_ViewBinding implements Unbinder {
  private HourlyFragment target;

  public HourlyFragment_ViewBinding(HourlyFragment target, View source) {
    this.target = target;

    target.rvHour = Utils.findRequiredViewAsType(source, R.id.rvHour, "field 'rvHour'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HourlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHour = null;
  }
}
