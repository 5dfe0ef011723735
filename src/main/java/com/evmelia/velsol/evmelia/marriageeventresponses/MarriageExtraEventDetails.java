/*
 * One extra marriage event, as Gson fills it from JSON keys that equal the field names.
 * WeddingEventsAdapter shows each field on a row.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

/**
 * One extra marriage event (reception, sangeet...) with the URL of its picture.
 */
public class MarriageExtraEventDetails {
    private String event_name;
    /**
     * This is a picture URL, which the adapter passes straight to Picasso.
     */
    private String event_image;
    private String location;
    private String event_date;
    private String event_time;

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_image() {
        return event_image;
    }

    public String getLocation() {
        return location;
    }

    public String getEvent_date() {
        return event_date;
    }

    public String getEvent_time() {
        return event_time;
    }
}
