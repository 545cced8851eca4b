// Stand-in for the weather SDK's EventBus message: one event kind.
package com.jndwork.weathersdk.events;

public class EventMessage {
    public final EventType type;

    public EventMessage(EventType type) {
        this.type = type;
    }
}
