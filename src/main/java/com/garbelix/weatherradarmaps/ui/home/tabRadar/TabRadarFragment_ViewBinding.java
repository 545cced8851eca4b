/*
 * Connects TabRadarFragment's fields to the views in its layout, and undoes the link. The
 * constructor looks up each view by id in source and assigns it to the matching field. It also
 * attaches debounced click listeners that call onShowMenuRadarOverlayType and onReload. unbind
 * nulls every field and detaches both listeners, and it may run only once.
 */
package com.garbelix.weatherradarmaps.ui.home.tabRadar;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import weather.forecast.radar.meteo.weadile.R;

public class TabRadarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there uses this to reject a second call.
   */
  private TabRadarFragment target;

  /**
   * Kept so that unbind can detach this click listener; the reload view below is kept for the same
   * reason.
   */
  private View viewIvDropMenu;

  private View viewIvRadarReload;

  public TabRadarFragment_ViewBinding(final TabRadarFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.tvTypeRadar = Utils.findRequiredViewAsType(source, R.id.tv_type_radar, "field 'tvTypeRadar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_drop_menu, "field 'ivDropMenu' and method 'onShowMenuRadarOverlayType'");
    target.ivDropMenu = Utils.castView(view, R.id.iv_drop_menu, "field 'ivDropMenu'", ImageView.class);
    viewIvDropMenu = view;
    // The debouncing listener ignores a repeat tap that arrives before the first tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowMenuRadarOverlayType();
      }
    });
    target.webViewRadar = Utils.findRequiredViewAsType(source, R.id.web_view_radar, "field 'webViewRadar'", WebView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.frDropMenuRadar = Utils.findRequiredViewAsType(source, R.id.fr_drop_menu_radar, "field 'frDropMenuRadar'", FrameLayout.class);
    target.rllContentRadar = Utils.findRequiredViewAsType(source, R.id.rl_content_radar, "field 'rllContentRadar'", RelativeLayout.class);
    target.lnlActionRadar = Utils.findRequiredViewAsType(source, R.id.lnl_action_radar, "field 'lnlActionRadar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_radar_reload, "field 'ivRadarReload' and method 'onReload'");
    target.ivRadarReload = Utils.castView(view, R.id.iv_radar_reload, "field 'ivRadarReload'", ImageView.class);
    viewIvRadarReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReload();
      }
    });
  }

  @Override
  public void unbind() {
    TabRadarFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks, such as the one in its timeout
    // task, guard against.
    target.tvTypeRadar = null;
    target.ivDropMenu = null;
    target.webViewRadar = null;
    target.tvProgress = null;
    target.rlProgress = null;
    target.frDropMenuRadar = null;
    target.rllContentRadar = null;
    target.lnlActionRadar = null;
    target.ivRadarReload = null;

    viewIvDropMenu.setOnClickListener(null);
    viewIvDropMenu = null;
    viewIvRadarReload.setOnClickListener(null);
    viewIvRadarReload = null;
  }
}
