/*
 * Immutable; both strings are fixed at construction, and nothing checks them for null.
 */
package com.garbelix.weatherradarmaps.models.radar;

/**
 * A radar overlay: its title for the user and the type the map page knows it by.
 */
public class RadarType {
    public final String title;
    public final String type;

    public RadarType(String title, String type) {
        this.title = title;
        this.type = type;
    }
}
