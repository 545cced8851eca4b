/*
 * Finds the device maker's own auto-start settings screen and shows a dialog that sends the user
 * there. autoStartIntent does the lookup for both shouldShowEnableAutoStart and the dialog's OK
 * handler, so the answer is worked out again on every call and never cached. OK writes a flag
 * under the "auto_start" preferences, and isAutoStartReminderDismissed reads that flag back so
 * callers can stop showing the prompt.
 */
package com.garbelix.weatherradarmaps.utils;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import weather.forecast.radar.meteo.weadile.R;

/**
 * Some makers stop apps in the background unless the user allows them to auto-start in the maker's
 * own manager. This finds that manager and asks the user to allow the app there.
 */
public class AutoStartUtils {
    /**
     * Each row holds a maker name, a package and an activity class. The name is compared with
     * Build.MANUFACTURER ignoring case, so rows for one maker are tried in order and the first one
     * that resolves wins.
     */
    private static final String[][] MANAGERS = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"}};

    /** The maker's auto-start manager on this device, or null. */
    static Intent autoStartIntent(Context context) {
        for (String[] manager : MANAGERS) {
            if (!manager[0].equalsIgnoreCase(Build.MANUFACTURER)) continue;
            Intent intent = new Intent().setComponent(new ComponentName(manager[1], manager[2]));
            // resolveActivity gives null when no installed activity matches the component, so a
            // row whose screen is absent on this device is skipped and the loop goes on.
            if (intent.resolveActivity(context.getPackageManager()) != null) return intent;
        }
        return null;
    }

    public static boolean shouldShowEnableAutoStart(Context context) {
        return autoStartIntent(context) != null;
    }

    /** True once the user has been through the auto-start dialog. */
    public static boolean isAutoStartReminderDismissed(Context context) {
        return context.getSharedPreferences("auto_start", Context.MODE_PRIVATE).getBoolean("dismissed", false);
    }

    /**
     * Explains the setting; OK opens the maker's manager, if any, marks the reminder dismissed and
     * is reported to the listener.
     */
    public static void showAutoStartDialog(Context context, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.lbl_enable_auto_start_content)
                .setPositiveButton(R.string.lbl_ok_got_it, (dialog, which) -> {
                    Intent manager = autoStartIntent(context);
                    if (manager != null) context.startActivity(manager);
                    // The flag is written whether or not a manager was found, and apply saves it
                    // asynchronously.
                    context.getSharedPreferences("auto_start", Context.MODE_PRIVATE).edit().putBoolean("dismissed", true).apply();
                    listener.onClick(dialog, which);
                })
                .show();
    }
}
