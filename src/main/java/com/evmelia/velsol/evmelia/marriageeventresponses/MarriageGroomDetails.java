/*
 * Keeps five independent String values behind getters and setters that each touch only their own
 * field, so setters can run in any order and unset values read as null.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class MarriageGroomDetails {
    private String mobile;

    private String groom_fullName;

    private String groom_qualification;

    private String groom_designation;

    /**
     * Kept as a plain String; no format is checked, so empty text or null is stored exactly as
     * given.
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

    public String getGroom_fullName ()
    {
        return groom_fullName;
    }

    public void setGroom_fullName (String groom_fullName)
    {
        this.groom_fullName = groom_fullName;
    }

    public String getGroom_qualification ()
    {
        return groom_qualification;
    }

    public void setGroom_qualification (String groom_qualification)
    {
        this.groom_qualification = groom_qualification;
    }

    public String getGroom_designation ()
    {
        return groom_designation;
    }

    public void setGroom_designation (String groom_designation)
    {
        this.groom_designation = groom_designation;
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
