/*
 * Shows a radar map in a web view for the current address and lets the user pick an overlay type
 * from a drop-down menu. On each address change the presenter decides whether to load the page or
 * only recenter it. loadPage installs clients that show a progress overlay, hide the map while
 * loading, arm a timeout and record failures in loadFailed. After the first error-free page
 * finish, a delayed task recenters, applies the chosen radar type and switches the presenter to
 * move-only, so later address changes recenter instead of reloading. The reload button uses the
 * same flags to choose between a full reload and a recenter.
 */
package com.garbelix.weatherradarmaps.ui.home.tabRadar;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.utils.Logger;
import com.utils.NetworkUtils;
import com.jndwork.weathersdk.models.Address;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.utils.radar.RadarUtils;
import com.garbelix.weatherradarmaps.models.radar.RadarType;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BaseFragment;
import com.garbelix.weatherradarmaps.ui.base.mvp.core.components.BasePresenter;
import com.garbelix.weatherradarmaps.ui.radar.RadarTypeListener;
import com.garbelix.weatherradarmaps.ui.radar.menu.RadarTypeMenuView;

import weather.forecast.radar.meteo.weadile.R;

public class TabRadarFragment extends BaseFragment<RadarContract.PresenterContract> implements RadarContract.ViewContract, RadarTypeListener {

    @BindView(R.id.tv_type_radar)
    TextView tvTypeRadar;
    @BindView(R.id.iv_drop_menu)
    ImageView ivDropMenu;
    @BindView(R.id.web_view_radar)
    WebView webViewRadar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.fr_drop_menu_radar)
    FrameLayout frDropMenuRadar;
    @BindView(R.id.rl_content_radar)
    RelativeLayout rllContentRadar;
    @BindView(R.id.lnl_action_radar)
    LinearLayout lnlActionRadar;
    @BindView(R.id.iv_radar_reload)
    ImageView ivRadarReload;

    /**
     * Created lazily by scheduleTimeout or onPageFinished. It carries the timeout and the delayed
     * recenter, so removeCallbacks on it can cancel them.
     */
    private Handler handler;
    /**
     * Last address passed to setAddress. loadPage and moveToPosition read it and do nothing while
     * it is null.
     */
    private Address address;
    /**
     * menuOpen tracks the drop-down. reloadScheduled turns true once, on the first clean page
     * finish, and nothing here resets it. loadFailed is cleared on each page start and set by the
     * JS timeout and error callbacks.
     */
    private boolean menuOpen = false, reloadScheduled = false, loadFailed = false;
    /**
     * Overlay key passed to RadarUtils.loadRadar; it is replaced from settings or from the menu
     * selection.
     */
    private String radarType = RadarUtils.defaultRadarType;

    /**
     * Posted 90 seconds after each page start and removed on page finish. It stops a stalled load
     * and hides the progress overlay, but the map views stay GONE from onPageStarted, so the next
     * reload tap takes the full-load branch.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The binding nulls this field on unbind, so a run after that does nothing.
            if (webViewRadar != null) {
                webViewRadar.stopLoading();
                rlProgress.setVisibility(View.GONE);
            }
        }
    };

    public static Fragment newInstance() {
        return new TabRadarFragment();
    }

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        return RadarPresenterImpl.class;
    }

    @Override
    public void refreshRadarType() {
        // Reads the saved type, so the title and the overlay used by later loads agree.
        radarType = AppSettings.getInstance().getRadarType();
        tvTypeRadar.setText(RadarUtils.getRadarTitle(getContext(), radarType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_radar;
    }

    @Override
    public void onViewCreated(View root) {
        refreshRadarType();
    }

    private void toggleMenu() {
        // Opening needs a network and shows a toast without one; closing is always allowed.
        if (!menuOpen) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                NetworkUtils.showToast(getContext(), getString(R.string.network_not_found));
                return;
            }
        }
        // The flag flips before show or hide runs, so it reflects the state the menu is moving to.
        menuOpen = !menuOpen;
        if (menuOpen)
            showMenu();
        else
            hideMenu();
    }

    /**
     * Adds a fresh menu view on each opening. hideMenu removes all children, so opening and
     * closing in turn never stacks menus.
     */
    private void showMenu() {
        frDropMenuRadar.setVisibility(View.VISIBLE);
        ivDropMenu.setImageResource(R.drawable.ic_close_white_24dp);
        if (frDropMenuRadar != null) {
            RadarTypeMenuView view = new RadarTypeMenuView(getContext(), this);
            frDropMenuRadar.addView(view);
        }
    }

    private void hideMenu() {
        if (frDropMenuRadar != null && ivDropMenu != null) {
            frDropMenuRadar.removeAllViews();
            frDropMenuRadar.setVisibility(View.GONE);
            ivDropMenu.setImageResource(R.drawable.ic_layers_white_24dp);
        }
    }

    @OnClick(R.id.iv_radar_reload)
    void onReload() {
        // A full reload runs when the last load failed and no delayed recenter is pending, or when
        // the map is hidden, for example after a timeout or an error. Otherwise the page is up, so
        // the method only recenters it and reapplies the overlay.
        if ((loadFailed && !reloadScheduled) || (webViewRadar != null && webViewRadar.getVisibility() == View.GONE))
            loadPage();
        else {
            moveToPosition();
            RadarUtils.loadRadar(getActivity(), webViewRadar, radarType);
        }
    }

    @OnClick(R.id.iv_drop_menu)
    void onShowMenuRadarOverlayType() {
        toggleMenu();
    }

    @Override
    public void onRadarTypeSelected(RadarType type) {
        // The flag is reset here because hideMenu does not touch it. The new overlay is applied to
        // the loaded page without reloading it.
        menuOpen = false;
        tvTypeRadar.setText(type.title);
        radarType = type.type;
        hideMenu();
        RadarUtils.loadRadar(getActivity(), webViewRadar, type.type);
    }

    public void setAddress(Address address) {
        // The field is set before the presenter call because the view methods the presenter calls
        // back read it. With no presenter yet, the address is only stored.
        this.address = address;
        if (getPresenter() != null) {
            getPresenter().onAddressChanged(this.address);
            hideMenu();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void loadPage() {
        // Posts to the calling thread's message queue, so the setup runs after the current call
        // returns rather than inside it.
        new Handler().post(() -> {
            if (webViewRadar != null && webViewRadar.getSettings() != null) {
                // Without an address nothing is loaded and no clients are installed.
                if (address != null) {
                    // JavaScript must be on before loading, because moveToPosition and
                    // onPageFinished inject javascript: URLs into this page.
                    webViewRadar.getSettings().setJavaScriptEnabled(true);
                    final double latitude = address.getLatitude();
                    final double longitude = address.getLongitude();
                    // Coordinates are appended with Java's default double formatting, latitude
                    // before longitude, unlike the longitude-first order in moveToPosition.
                    webViewRadar.loadUrl("https://maps.darksky.net/@temperature," + latitude + "," + longitude + ",7");
                    // 0 is a fully transparent color, so the fragment's background shows through
                    // until the page paints.
                    webViewRadar.setBackgroundColor(0);
                    webViewRadar.getSettings().setSupportZoom(true);
                    try {
                        // Resumes the web view in case onPause paused it; any exception is printed
                        // and ignored.
                        webViewRadar.onResume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    webViewRadar.setWebChromeClient(new WebChromeClient() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            try {
                                // A progress of 42 shows as "42%" (%% is a literal percent).
                                // Exceptions, such as a null view after unbinding, are dropped.
                                tvProgress.setText(String.format("%d%%", newProgress));
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public boolean onJsTimeout() {
                            Log.d("papa", "papa");
                            if (rlProgress != null) {
                                rlProgress.setVisibility(View.GONE);
                            }
                            setRadarViewVisibility(View.GONE);
                            loadFailed = true;
                            return super.onJsTimeout();
                        }
                    });

                    webViewRadar.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            // Every page start, reloads included, hides the map, rearms the
                            // timeout and clears loadFailed. As a result, only errors reported
                            // after this start mark the load as failed.
                            super.onPageStarted(view, url, favicon);
                            if (rlProgress != null) {
                                rlProgress.setVisibility(View.VISIBLE);
                            }
                            setRadarViewVisibility(View.GONE);
                            scheduleTimeout();
                            loadFailed = false;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // hides the promo, logo and open-in-app elements once the page has rendered
                            view.loadUrl("javascript:(function() { " +
                                    "document.body.style.opacity='0'; " +
                                    "setTimeout(function(){" +
                                    "var promoter = document.querySelector('#windy-app-promo'); " +
                                    "if(promoter) {promoter.style.display='none'};" +
                                    " var logo = document.querySelector('#logo'); " +
                                    "if(logo){logo.style.display='none';}" +
                                    "var element = document.querySelector('#open-in-app'); " +
                                    "if(element) {element.style.display='none';}" +
                                    " document.body.style.opacity='1'; }, 2500" +
                                    ");  " +
                                    " })()");
                            super.onPageFinished(view, url);
                            if (handler == null) {
                                handler = new Handler();
                            }
                            if (rlProgress != null) {
                                rlProgress.setVisibility(View.GONE);
                                setRadarViewVisibility(View.VISIBLE);
                            }
                            // Cancels the 90-second stop for this load.
                            handler.removeCallbacks(timeoutRunnable);
                            // Runs once per fragment instance: the first finish without an error
                            // schedules it and sets reloadScheduled, which no code here clears.
                            if (!reloadScheduled && !loadFailed) {
                                reloadScheduled = true;
                                // After 3.5 s the page is recentered on the address and the chosen
                                // overlay is applied. setMoveOnly(true) then makes later address
                                // changes recenter instead of reloading.
                                handler.postDelayed(() -> {
                                    Logger.logBoolean(RadarUtils.needsReload);
                                    moveToPosition();
                                    RadarUtils.loadRadar(getActivity(), webViewRadar, radarType);
                                    if (getPresenter() != null)
                                        getPresenter().setMoveOnly(reloadScheduled);
                                    // When RadarUtils asks for a reload, the reload button is
                                    // clicked 3 s later, which goes through onReload's branches.
                                    // The shared flag is cleared at once, so only one click is
                                    // queued.
                                    if (RadarUtils.needsReload) {
                                        new Handler().postDelayed(() -> {
                                            if (ivRadarReload != null) {
                                                ivRadarReload.performClick();
                                            }
                                        }, 3000);
                                        RadarUtils.needsReload = false;
                                    }
                                }, 3500);
                            }
                        }

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            super.onReceivedSslError(view, handler, error);
                            // The load is cancelled on a certificate error, and the page is
                            // treated as failed.
                            handler.cancel();

                            Log.d("papa", "papa");
                            if (rlProgress != null) {
                                rlProgress.setVisibility(View.GONE);
                            }
                            setRadarViewVisibility(View.GONE);
                            loadFailed = true;
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                            if (rlProgress != null) {
                                rlProgress.setVisibility(View.GONE);
                            }
                            setRadarViewVisibility(View.GONE);
                            loadFailed = true;
                        }

                        @Override
                        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                            super.onReceivedHttpError(view, request, errorResponse);
                            // A failed image or script leaves the page itself loaded.
                            if (!request.isForMainFrame()) return;
                            if (rlProgress != null) {
                                rlProgress.setVisibility(View.GONE);
                            }
                            setRadarViewVisibility(View.GONE);
                            loadFailed = true;
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            if (rlProgress != null) {
                                rlProgress.setVisibility(View.GONE);
                            }
                            setRadarViewVisibility(View.GONE);
                            loadFailed = true;
                        }
                    });
                }
            }
        });
    }

    /**
     * The visibility is applied to the web view, the type title and the action bar together. Errors
     * are swallowed because the views are null after unbinding.
     */
    private void setRadarViewVisibility(int visibility) {
        try {
            webViewRadar.setVisibility(visibility);
            Log.d("log-tag", String.valueOf(visibility));
            tvTypeRadar.setVisibility(visibility);
            lnlActionRadar.setVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reloadSettings() {
        radarType = AppSettings.getInstance().getRadarType();
        RadarUtils.loadRadar(getActivity(), webViewRadar, radarType);
    }

    @Override
    public void moveToPosition() {
        // Injects a script that recenters the page's map, so it only has an effect once the page
        // defines map and ol. A null address does nothing, and exceptions are printed and ignored.
        try {
            if (address != null) {
                // Longitude comes first because the transform takes [x, y]. For example, lat
                // 48.85, lon 2.35 becomes [2.35,48.85], converted from degrees (EPSG:4326) to Web
                // Mercator (EPSG:3857).
                String value = "map.getView().setCenter(ol.proj.transform([" + address.getLongitude() + "," + address.getLatitude() + "], 'EPSG:4326', 'EPSG:3857'))";
                webViewRadar.loadUrl("javascript:" + value);
                Logger.log("moveRadarToPosition\n" + value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContentVisible(int visible) {
        // The null check covers calls that arrive after unbinding.
        if (rllContentRadar != null)
            rllContentRadar.setVisibility(visible);
    }

    @Override
    public void showAddress(Address address) {
        // The title comes from the saved radar type in settings; the address argument is not read.
        tvTypeRadar.setText(RadarUtils.getRadarTitle(getContext(), AppSettings.getInstance().getRadarType()));
    }

    // stops a page load that has not finished within 90 seconds
    private void scheduleTimeout() {
        if (handler == null)
            handler = new Handler();
        // Removing the old callback first keeps at most one timeout pending, so a new page start
        // restarts the 90 s window instead of adding a second timeout.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, 90000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment's pause to the web view; onResume below mirrors it.
        if (webViewRadar != null)
            webViewRadar.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webViewRadar != null)
            webViewRadar.onResume();
    }

    @Override
    public void onDestroyView() {
        // Pending timeout and delayed-recenter callbacks on the shared handler are dropped first,
        // so none of them runs against the destroyed web view. Then the cache is cleared, loading
        // is stopped and the view is destroyed.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        webViewRadar.clearCache(true);
        webViewRadar.stopLoading();
        webViewRadar.destroy();
        super.onDestroyView();
    }
}
