/*
 * Holds an integer event id, exposed both as a public field and through its accessors.
 */
package com.evberia.lib.common.bus.event;

public class BaseEvent {


    public int eventId;

    public int getEventId () {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
