/*
 * Home details of a business event, as Gson reads them. Fields with @SerializedName take the
 * server's snake_case keys, and the rest use their own names.
 */
package com.evmelia.velsol.evmelia.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Home details of a business event.
 */
public class BusinessEventHome {
    /**
     * Without the annotation, Gson would look for a companyOrPersonName key and leave the field
     * null. Renaming an annotated Java field is safe; renaming message, purpose or date is not.
     */
    @SerializedName("company_or_person_name")
    private String companyOrPersonName;
    private String message;
    private String purpose;
    private String date;
    @SerializedName("from_time")
    private String fromTime;
    @SerializedName("to_time")
    private String toTime;
    @SerializedName("location_name")
    private String locationName;

    public String getCompanyOrPersonName() {
        return companyOrPersonName;
    }

    public String getMessage() {
        return message;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getDate() {
        return date;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getLocationName() {
        return locationName;
    }
}
