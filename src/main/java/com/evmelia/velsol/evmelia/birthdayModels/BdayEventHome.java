/*
 * Holds a birthday or naming event's home details as Gson fills them. There are no annotations, so
 * each field's name, underscores included, is the JSON key it reads, and renaming a field leaves
 * it null.
 */
package com.evmelia.velsol.evmelia.birthdayModels;

/**
 * Home details of a birthday or naming ceremony.
 */
public class BdayEventHome {
    private String surname;
    private String bday_person_name;
    private String father_name;
    private String mother_name;
    private String message;
    /**
     * The server's date and time are kept as plain strings and are never parsed here.
     */
    private String date;
    private String time;
    private String location_name;

    public String getSurname() {
        return surname;
    }

    public String getBday_person_name() {
        return bday_person_name;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getMother_name() {
        return mother_name;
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
