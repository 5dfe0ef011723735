/*
 * Holds six String fields behind getters and setters that read or write them directly with no
 * checks. Two accessor pairs, getImage/setImage and getBride_parent_img/setBride_parent_img, both
 * act on the single image field, so a write through either pair is seen by both getters and the
 * later write wins.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class MarriageBrideParentDetails {
    private String mobile;

    private String bride_father_name;

    private String bride_mother_name;

    private String bride_father_designation;

    private String bride_mother_designation;

    /**
     * Backs both image accessor pairs; there is no separate storage for a parent image.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobile ()
    {
        return mobile;
    }

    public void setMobile (String mobile)
    {
        this.mobile = mobile;
    }

    public String getBride_father_name ()
    {
        return bride_father_name;
    }

    public void setBride_father_name (String bride_father_name)
    {
        this.bride_father_name = bride_father_name;
    }

    public String getBride_mother_name ()
    {
        return bride_mother_name;
    }

    public void setBride_mother_name (String bride_mother_name)
    {
        this.bride_mother_name = bride_mother_name;
    }

    public String getBride_father_designation ()
    {
        return bride_father_designation;
    }

    public void setBride_father_designation (String bride_father_designation)
    {
        this.bride_father_designation = bride_father_designation;
    }

    public String getBride_mother_designation ()
    {
        return bride_mother_designation;
    }

    public void setBride_mother_designation (String bride_mother_designation)
    {
        this.bride_mother_designation = bride_mother_designation;
    }

    public String getBride_parent_img ()
    {
        return image;
    }

    public void setBride_parent_img (String bride_parent_img)
    {
        // Writes the same field as setImage: after setImage("a") and then
        // setBride_parent_img("b"), getImage() returns "b".
        this.image = bride_parent_img;
    }
}
