/*
 * Converts dp to pixels with the system display density and reads colours through a context.
 */
package com.garbelix.weatherradarmaps.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen density conversions.
 */
public class DensityUtils {
    public static int dpToPx(int dp) {
        // Uses the system resources, so no context is needed, and rounds to the nearest pixel: 3
        // dp at density 2.625 is 7.875, which becomes 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
