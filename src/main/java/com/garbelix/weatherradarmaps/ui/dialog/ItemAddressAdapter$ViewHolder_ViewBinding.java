/*
 * Looks up the row's text view in a given item view, stores it on an
 * ItemAddressAdapter.ViewHolder, and clears that reference again when unbind is called.
 */
package com.garbelix.weatherradarmaps.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weather.forecast.radar.meteo.weadile.R;

public class ItemAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemAddressAdapter.ViewHolder target;

  public ItemAddressAdapter$ViewHolder_ViewBinding(ItemAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override public void unbind() {
    ItemAddressAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
