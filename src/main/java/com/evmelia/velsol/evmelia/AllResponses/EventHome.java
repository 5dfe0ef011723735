/*
 * One event's home record. EventHomeActivity.saved reads its five fields into the form as invitee,
 * message, date, time and location.
 */
package com.evmelia.velsol.evmelia.AllResponses;

/**
 * Home details of a kitty party, get-together, devotional or other event.
 */
public class EventHome {
    private String invitee_name;
    private String message;
    private String date;
    private String time;
    private String location_name;

    public String getInvitee_name() {
        return invitee_name;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getLocation_name() {
        return location_name;
    }
}
