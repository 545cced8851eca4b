/*
 * MainActivity posts one of these with SCROLL_TAB_NOW_TO_TOP when the tab already shown is tapped
 * again.
 */
package com.garbelix.weatherradarmaps.models.eventbus;

/**
 * An EventBus message telling the screens that a setting changed or that they should scroll up.
 */
public class MessageEventSettings {
    public EventSettings event;

    public MessageEventSettings(EventSettings event) {
        this.event = event;
    }
}
