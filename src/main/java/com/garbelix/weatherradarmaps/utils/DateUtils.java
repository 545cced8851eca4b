/*
 * Formats instants at a fixed UTC offset instead of the device's zone, so a place's times read as
 * its own clock.
 */
package com.garbelix.weatherradarmaps.utils;

import android.content.Context;

import com.garbelix.weatherradarmaps.data.AppSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * Dates and times as they are at the place, whose UTC offset in milliseconds is given.
 */
public class DateUtils {
    public static String formatTime(long millis, int offsetMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // A SimpleTimeZone built from a raw offset has no daylight rules. For example,
        // offsetMillis -21600000 shows millis 0 as 18:00 on the previous day.
        format.setTimeZone(new SimpleTimeZone(offsetMillis, "place"));
        return format.format(new Date(millis));
    }

    /** The weekday and the date in the user's date format. */
    public static String formatDate(Context context, long millis, int offsetMillis) {
        // The short weekday is put before the user's date pattern, and MM/dd/yyyy is handed to
        // getDateFormat as its default.
        return formatTime(millis, offsetMillis, "EEE, " + AppSettings.getInstance().getDateFormat("MM/dd/yyyy"));
    }
}
