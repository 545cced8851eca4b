// Stand-in for the weather SDK's event kinds that the app posts on the EventBus.
package com.jndwork.weathersdk.events;

public enum EventType {
    HIDE_ICON_WARNING, SHOW_ICON_WARNING, HOME_SCREEN_READY
}
