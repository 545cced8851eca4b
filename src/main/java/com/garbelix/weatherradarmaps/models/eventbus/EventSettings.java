/*
 * Every value except SCROLL_TAB_NOW_TO_TOP makes MainActivity reload the shown place; that one
 * only asks tabs to scroll.
 */
package com.garbelix.weatherradarmaps.models.eventbus;

/**
 * What changed, posted on the EventBus in a MessageEventSettings.
 */
public enum EventSettings {
    WIND_SPEED_UNIT_CHANGED,
    TEMPERATURE_UNIT_CHANGED,
    PRESSURE_FORMAT_CHANGED,
    PRECIPITATION_FORMAT_CHANGED,
    TIME_FORMAT_CHANGED,
    DATE_FORMAT_CHANGED,
    SCROLL_TAB_NOW_TO_TOP
}
