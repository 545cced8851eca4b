/*
 * Applies the app's shared dialog setting to the given dialog and returns that same dialog so
 * calls can be chained.
 */
package com.garbelix.weatherradarmaps.utils;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The app's look for its dialogs.
 */
public class DialogUtils {
    public static MaterialDialog style(MaterialDialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
