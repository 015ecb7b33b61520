/*
 * Event carrying only a name string, fixed at creation, for subscribers to branch on.
 */
package com.example.paychat.main.event;

/**
 * 带事件名的 EventBus 事件
 */
public class RequestEvent {
    private String eventName;

    public RequestEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
