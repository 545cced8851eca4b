package com.garbelix.weatherradarmaps.utils;

import android.content.res.Resources;

/**
 * Screen density conversions.
 */
public class DensityUtils {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
