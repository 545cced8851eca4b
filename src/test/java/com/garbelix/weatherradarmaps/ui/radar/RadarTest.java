/*
 * Robolectric tests of RadarActivity's web map. The first load is a full page URL for the chosen
 * address; once the page has loaded, later changes to the layer, the units or the centre are sent
 * as javascript URLs instead of reloads. Setup saves the sample place, stores the pressure radar
 * type, adds a second address and launches the activity with the sample's id. It keeps the
 * WebViewClient, so tests call its load and error callbacks directly as if the page had loaded or
 * failed.
 */
package com.garbelix.weatherradarmaps.ui.radar;

import static com.garbelix.weatherradarmaps.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbelix.weatherradarmaps.TestSupport;
import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.models.eventbus.EventSettings;
import com.garbelix.weatherradarmaps.models.eventbus.MessageEventSettings;
import com.jndwork.weathersdk.WeatherSdk;
import com.jndwork.weathersdk.models.Address;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import weather.forecast.radar.meteo.weadile.R;

@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    /**
     * The exact first URL for the sample's coordinates; the path keeps the temperature layer, and
     * the stored pressure layer is applied afterwards by script.
     */
    private static final String PAGE = "https://maps.darksky.net/@temperature,39.7817,-89.6501,7";
    private RadarActivity activity;
    private WebView web;
    private WebViewClient client;
    /**
     * Id of the second address at 40.5, -88.25, used to test recentring.
     */
    private long otherId;
    /**
     * The real active network, captured on the first call so network(true) can restore it.
     */
    private NetworkInfo online;

    @Before
    public void open() throws Exception {
        Address place = TestSupport.saveSamplePlace();
        AppSettings.getInstance().setRadarType("sea_level_pressure");
        otherId = WeatherSdk.getInstance().getDataSource().addAddress(new Address("Other", 40.5, -88.25));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class).putExtra("ADDRESS_ID", place.getId());
        activity = Robolectric.buildActivity(RadarActivity.class, intent).setup().get();
        idle();
        web = activity.findViewById(R.id.web_view_radar);
        client = shadowOf(web).getWebViewClient();
    }

    private String lastUrl() {
        return shadowOf(web).getLastLoadedUrl();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        // A view that is not shown cannot be clicked by the user, so the helper fails on it.
        assertTrue(activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Every method of the proxy returns the given boolean, so it serves only calls that return a
     * boolean, such as isForMainFrame; any other call fails.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(RadarTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    /**
     * Simulates a full successful load, then advances the clock 3.5 seconds so the scripts
     * scheduled after loading run.
     */
    private void loadPage() {
        client.onPageStarted(web, PAGE, null);
        client.onPageFinished(web, PAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
    }

    private void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online == null) online = manager.getActiveNetworkInfo();
        // A null active network makes the activity treat the device as offline.
        shadowOf(manager).setActiveNetworkInfo(on ? online : null);
    }

    @Test
    public void radarLoadsTheAddressThenOnlyRecentres() {
        assertEquals(PAGE, lastUrl());
        assertEquals("Pressure", ((TextView) activity.findViewById(R.id.tv_type_radar)).getText().toString());
        client.onPageStarted(web, PAGE, null);
        assertEquals(View.VISIBLE, visibility(R.id.rl_progress));
        assertEquals(View.GONE, web.getVisibility());
        // An HTTP error on a sub-frame request does not hide the map.
        client.onReceivedHttpError(web, request(false), null);
        client.onPageFinished(web, PAGE);
        assertEquals(View.GONE, visibility(R.id.rl_progress));
        assertEquals(View.VISIBLE, web.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // Once the page has finished, the stored pressure layer is applied by script rather than
        // by loading a new page.
        assertTrue(lastUrl().contains("p[0]='/@sea_level_pressure'"));
        activity.setAddressId(otherId);
        idle();
        // Recentring is a script that puts longitude before latitude: [-88.25, 40.5].
        assertTrue(lastUrl().startsWith("javascript:map.getView().setCenter(ol.proj.transform([-88.25,40.5]"));
        assertEquals(otherId, shadowOf(activity).getResultIntent().getLongExtra("ADDRESS_ID", 0));
        // An unknown id hides the radar content, and it stays hidden while offline even for a
        // valid id.
        activity.setAddressId(999L);
        assertEquals(View.GONE, visibility(R.id.rl_content_radar));
        network(false);
        activity.setAddressId(otherId);
        assertEquals(View.GONE, visibility(R.id.rl_content_radar));
    }

    @Test
    public void overlayMenuPicksStoresAndAppliesAType() {
        // Offline, the menu button only shows a toast and the menu stays closed.
        network(false);
        click(R.id.iv_drop_menu);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.network_not_found)));
        assertEquals(View.GONE, visibility(R.id.fr_drop_menu_radar));
        network(true);
        click(R.id.iv_drop_menu);
        ViewGroup menu = activity.findViewById(R.id.fr_drop_menu_radar);
        ImageView toggle = activity.findViewById(R.id.iv_drop_menu);
        assertEquals(R.drawable.ic_close_white_24dp, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        ((ViewGroup) menu.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("Precipitation", ((TextView) activity.findViewById(R.id.tv_type_radar)).getText().toString());
        assertEquals("precipitation_rate", AppSettings.getInstance().getRadarType());
        assertTrue(lastUrl().contains("p[0]='/@precipitation_rate'"));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(R.drawable.ic_layers_white_24dp, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reloadIsFullAfterAFailedLoadElseRecentres() {
        client.onPageStarted(web, PAGE, null);
        // A main-page load error hides the map; loading about:blank afterwards lets the next
        // assertion tell which URL reload sent.
        client.onReceivedError(web, -2, "offline", PAGE);
        assertEquals(View.GONE, web.getVisibility());
        web.loadUrl("about:blank");
        click(R.id.iv_radar_reload);
        // After a failed load, reload loads the full page again; after a successful one, it only
        // reapplies the layer by script.
        assertEquals(PAGE, lastUrl());
        loadPage();
        click(R.id.iv_radar_reload);
        assertTrue(lastUrl().contains("p[0]='/@sea_level_pressure'"));
    }

    @Test
    public void unitChangesReapplyAndErrorsHideTheMap() {
        loadPage();
        AppSettings.getInstance().setFahrenheit(false);
        // A temperature-unit event reapplies units by script, since the page is already loaded.
        EventBus.getDefault().post(new MessageEventSettings(EventSettings.TEMPERATURE_UNIT_CHANGED));
        assertTrue(lastUrl().contains("temp=c"));
        // A script timeout, an SSL error and a main-frame HTTP error each hide the map, and reload
        // then loads the full page.
        shadowOf(web).getWebChromeClient().onJsTimeout();
        assertEquals(View.GONE, web.getVisibility());
        loadPage();
        client.onReceivedSslError(web, new android.webkit.SslErrorHandler() {
        }, null);
        assertEquals(View.GONE, web.getVisibility());
        loadPage();
        client.onReceivedHttpError(web, request(true), null);
        assertEquals(View.GONE, web.getVisibility());
        web.loadUrl("about:blank");
        click(R.id.iv_radar_reload);
        assertEquals(PAGE, lastUrl());
    }
}
