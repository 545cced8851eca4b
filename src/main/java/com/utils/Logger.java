/*
 * Writes messages and throwables to logcat under one fixed tag, at the level each method's name
 * suggests. Some methods share a level: debug, log(String) and logBoolean all write at debug.
 */
package com.utils;

import android.util.Log;

/**
 * The app's log, written to logcat under one tag.
 */
public class Logger {
    private static final String TAG = "WeatherRadar";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logBoolean(boolean value) {
        Log.d(TAG, String.valueOf(value));
    }

    public static void log(Throwable throwable) {
        // Logs at warning level with the throwable's stack trace and no message text.
        Log.w(TAG, throwable);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }
}
