/*
 * Stores nine String values for one record behind getters and setters that read and write them
 * directly. Date, time and location are all free text here: nothing parses, orders or validates
 * them, so every value, including null, is stored as given.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class MarriageHomeDetails {
    private String mobile;

    private String bride_surname;

    private String groom_surname;

    private String bride_fullName;

    private String groom_fullName;

    /**
     * Kept as text, so String.compareTo orders two dates by their characters rather than by
     * calendar unless every value uses the same year-first layout.
     */
    private String dateofmrg;

    private String timeofmrg;

    private String address;

    /**
     * One String rather than two numbers; any split into latitude and longitude has to happen in
     * the caller.
     */
    private String latlang;

    public String getMobile ()
    {
        return mobile;
    }

    public void setMobile (String mobile)
    {
        this.mobile = mobile;
    }

    public String getBride_surname ()
    {
        return bride_surname;
    }

    public void setBride_surname (String bride_surname)
    {
        this.bride_surname = bride_surname;
    }

    public String getGroom_surname ()
    {
        return groom_surname;
    }

    public void setGroom_surname (String groom_surname)
    {
        this.groom_surname = groom_surname;
    }

    public String getBride_fullName ()
    {
        return bride_fullName;
    }

    public void setBride_fullName (String bride_fullName)
    {
        this.bride_fullName = bride_fullName;
    }

    public String getGroom_fullName ()
    {
        return groom_fullName;
    }

    public void setGroom_fullName (String groom_fullName)
    {
        this.groom_fullName = groom_fullName;
    }

    public String getDateofmrg ()
    {
        return dateofmrg;
    }

    public void setDateofmrg (String dateofmrg)
    {
        this.dateofmrg = dateofmrg;
    }

    public String getTimeofmrg ()
    {
        return timeofmrg;
    }

    public void setTimeofmrg (String timeofmrg)
    {
        this.timeofmrg = timeofmrg;
    }

    public String getAddress ()
    {
        return address;
    }

    public void setAddress (String address)
    {
        this.address = address;
    }


    public String getLatlang ()
    {
        return latlang;
    }

    public void setLatlang (String latlang)
    {
        this.latlang = latlang;
    }
}
