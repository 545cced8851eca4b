/*
 * Compile-time switches for this build; MainActivity reads hasRadarTab to choose which pager page
 * opens first.
 */
package com.garbelix.weatherradarmaps;

/**
 * What this build of the app offers.
 */
public class AppFlags {
    public static final boolean isFullVersion = false;
    public static final boolean hasRadarTab = true;
    public static final boolean isRadarDisabled = false;
    public static final boolean isGiftAdEnabled = true;
}
