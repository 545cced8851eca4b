/*
 * Contract between the radar type menu and a radar screen: one call after a tap, one to reapply
 * the stored type.
 */
package com.garbelix.weatherradarmaps.ui.radar;

import com.garbelix.weatherradarmaps.models.radar.RadarType;

/**
 * A radar screen that shows the overlay type picked in the menu, or the stored one.
 */
public interface RadarTypeListener {
    void onRadarTypeSelected(RadarType type);

    void refreshRadarType();
}
