/*
 * Static and not stored, so it starts false in every new process.
 */
package com.garbelix.weatherradarmaps.ui.home.main;

/**
 * Whether the user has rated the app, which hides the rate entries.
 */
public class MainConfig {
    public static boolean isRated = false;
}
