package com.garbelix.weatherradarmaps.utils.links;

import android.content.Context;
import android.content.Intent;

import weather.forecast.radar.meteo.weadile.R;

/**
 * Links out of the app: sharing it.
 */
public class ExternalLinkUtils {
    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.msg_share_app) + " "
                        + context.getString(R.string.store_app_url, context.getPackageName()));
        context.startActivity(Intent.createChooser(share, context.getString(R.string.lbl_share)));
    }
}
