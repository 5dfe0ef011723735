/*
 * Holds six independent String fields, each behind a getter and setter that read or write it
 * directly; nothing is validated, and any field left unset reads as null.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class MarriageGroomParentDetails {
    /**
     * Kept as a String, so leading zeros or a plus sign survive unchanged; no format is enforced.
     */
    private String mobile;

    private String groom_father_name;

    private String groom_mother_name;

    private String groom_father_designation;

    private String groom_mother_designation;

    /**
     * Unlike in MarriageBrideParentDetails, only the single getImage/setImage pair reaches this
     * field.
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

    public String getGroom_father_name ()
    {
        return groom_father_name;
    }

    public void setGroom_father_name (String groom_father_name)
    {
        this.groom_father_name = groom_father_name;
    }

    public String getGroom_mother_name ()
    {
        return groom_mother_name;
    }

    public void setGroom_mother_name (String groom_mother_name)
    {
        this.groom_mother_name = groom_mother_name;
    }

    public String getGroom_father_designation ()
    {
        return groom_father_designation;
    }

    public void setGroom_father_designation (String groom_father_designation)
    {
        this.groom_father_designation = groom_father_designation;
    }

    public String getGroom_mother_designation ()
    {
        return groom_mother_designation;
    }

    public void setGroom_mother_designation (String groom_mother_designation)
    {
        this.groom_mother_designation = groom_mother_designation;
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
