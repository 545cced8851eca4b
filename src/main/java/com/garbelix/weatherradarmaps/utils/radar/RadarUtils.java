/*
 * Turns the radar_types and radar_titles resources into RadarType pairs. It also changes the
 * overlay of a map page already loaded in a WebView by running a script inside it. getRadarTitle
 * scans a freshly built list, so the resources are read again on every call.
 */
package com.garbelix.weatherradarmaps.utils.radar;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.garbelix.weatherradarmaps.data.AppSettings;
import com.garbelix.weatherradarmaps.models.radar.RadarType;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.radar.meteo.weadile.R;

/**
 * The radar overlay types (string arrays radar_types and radar_titles, in the same order) and the
 * script that applies one to the loaded map page.
 */
public class RadarUtils {
    public static final String defaultRadarType = "temperature";
    /** Set when the overlay should be applied again by a reload tap after the first one. */
    public static boolean needsReload;

    /**
     * Entries are paired by index, so radar_titles must have at least as many entries as
     * radar_types, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public static List<RadarType> getRadarTypes(Context context) {
        String[] types = context.getResources().getStringArray(R.array.radar_types);
        String[] titles = context.getResources().getStringArray(R.array.radar_titles);
        List<RadarType> radarTypes = new ArrayList<>();
        for (int index = 0; index < types.length; index++) {
            radarTypes.add(new RadarType(titles[index], types[index]));
        }
        return radarTypes;
    }

    public static String getRadarTitle(Context context, String radarType) {
        for (RadarType type : getRadarTypes(context)) {
            if (type.type.equals(radarType)) return type.title;
        }
        // A key that is not in the list falls back to the key itself as its label.
        return radarType;
    }

    /**
     * Switches the page's overlay, keeping its centre and zoom, and sets its units: the page's path
     * is "/@type,lat,lon,zoom" and it redraws on a history change.
     */
    public static void loadRadar(Activity activity, WebView webView, String radarType) {
        // A null view makes the call do nothing.
        if (webView == null) return;
        AppSettings settings = AppSettings.getInstance();
        // The units are read from the current settings on every call; for example, Fahrenheit
        // gives temp=f.
        String units = "temp=" + (settings.isFahrenheit() ? "f" : "c") + "&wind=" + settings.getWindSpeedUnit()
                + "&pressure=" + settings.getPressureUnit() + "&precip=" + settings.getPrecipitationUnit();
        // Only the first comma field is replaced. With radarType "wind", the path
        // /@temperature,40,-89,8 becomes /@wind,40,-89,8 with the unit query added. replaceState
        // changes the URL without loading a page, and the made-up popstate event makes the page
        // read the new URL.
        webView.loadUrl("javascript:(function(){var p=location.pathname.split(',');p[0]='/@" + radarType
                + "';history.replaceState(null,'',p.join(',')+'?" + units
                + "');window.dispatchEvent(new PopStateEvent('popstate'));})()");
    }
}
