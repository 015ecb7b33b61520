/*
 * A RequestEvent subtype that only passes its event name to the parent.
 */
package com.example.paychat.main.event;

public class LoginEvent extends RequestEvent {
    public LoginEvent(String eventName) {
        super(eventName);
    }
}
