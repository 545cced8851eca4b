/*
 * Static accessors that read and write a single float shared by the widgets under a private
 * preferences file.
 */
package com.garbelix.weatherradarmaps.ui.widgets;

import android.content.Context;

/**
 * The widgets' background opacity, a fraction from 0 to 1, kept in SharedPreferences.
 */
public class WidgetOpacityPrefs {
    private static final String PREFS = "widget_prefs";
    private static final String KEY_OPACITY = "opacity";

    public static float getOpacity(Context context) {
        // Returns 1, fully opaque, when no value has been saved.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat(KEY_OPACITY, 1f);
    }

    public static void setOpacity(Context context, float opacity) {
        // The value is stored as given, and apply writes it to disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putFloat(KEY_OPACITY, opacity).apply();
    }
}
