/*
 * Holds two String values, an event name and a link, each read and written through its own getter
 * and setter with no checks.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class links {
    private String event_name;

    private String link;

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
