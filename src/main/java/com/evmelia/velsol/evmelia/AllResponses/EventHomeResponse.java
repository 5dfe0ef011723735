package com.evmelia.velsol.evmelia.AllResponses;

/**
 * Retrieve reply of an event's home details: response 200 with the record, 100 when none is saved.
 */
public class EventHomeResponse {
    private EventHome EventHome;
    private Integer response;

    public EventHome getEventHome() {
        return EventHome;
    }

    public Integer getResponse() {
        return response;
    }
}
