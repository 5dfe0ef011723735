/*
 * Keeps five independent String values behind plain getters and setters, each reading or writing
 * only its own field, so call order does not matter and any unset value reads as null.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class MarriageBrideDetails {
    private String mobile;

    private String bride_fullName;

    private String bride_qualification;

    private String bride_designation;

    /**
     * Kept as a plain String; nothing here checks its form, so any text, the empty string or null
     * is stored as given.
     */
    private String image;

    public String getMobile ()
    {
        return mobile;
    }

    public void setMobile (String mobile)
    {
        this.mobile = mobile;
    }

    public String getBride_fullName ()
    {
        return bride_fullName;
    }

    public void setBride_fullName (String bride_fullName)
    {
        this.bride_fullName = bride_fullName;
    }

    public String getBride_qualification ()
    {
        return bride_qualification;
    }

    public void setBride_qualification (String bride_qualification)
    {
        this.bride_qualification = bride_qualification;
    }

    public String getBride_designation ()
    {
        return bride_designation;
    }

    public void setBride_designation (String bride_designation)
    {
        this.bride_designation = bride_designation;
    }

    public String getImage ()
    {
        return image;
    }

    public void setImage (String image)
    {
        this.image = image;
    }
}
