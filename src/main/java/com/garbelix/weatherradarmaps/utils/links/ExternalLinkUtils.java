/*
 * Opens other apps through intents. Store pages go through one ACTION_VIEW helper, and there is
 * also a mail draft and a share chooser. Every method calls startActivity right away on the given
 * context.
 */
package com.garbelix.weatherradarmaps.utils.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import weather.forecast.radar.meteo.weadile.R;

/**
 * Links out of the app: sharing it, the store and mail.
 */
public class ExternalLinkUtils {
    private static void view(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openFullVersion(Context context) {
        // store_app_url is a format string that takes a package name. Here it gets the full
        // version's package, while shareApp gives it this app's own package.
        view(context, context.getString(R.string.store_app_url, context.getString(R.string.full_version_package)));
    }

    public static void openMoreApps(Context context) {
        view(context, context.getString(R.string.store_developer_url));
    }

    /** A mail to the user's mail app about a problem, naming the app and its version. */
    public static void reportProblem(Context context) {
        // ACTION_SENDTO with a bare mailto: URI lets mail apps answer the intent. The subject
        // comes from a string resource.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.msg_report_problem_subject)));
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.msg_share_app) + " "
                        + context.getString(R.string.store_app_url, context.getPackageName()));
        // The chooser, titled with lbl_share, lists every app that accepts plain text instead of
        // going straight to a default app.
        context.startActivity(Intent.createChooser(share, context.getString(R.string.lbl_share)));
    }
}
