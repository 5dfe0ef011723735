/*
 * Holds one couple's text fields: a name and a desg for each partner, plus a mobile and an image
 * string. Each is a plain getter/setter property with no checks, so nulls and empty strings are
 * kept as given. HouseWarmingMrsResponse carries one of these next to its response code.
 */
package com.evmelia.velsol.evmelia.HouseWarmingModels;

public class HouseWarmingCoupleImage {
    /**
     * Kept as a String, so leading zeros or a plus sign survive unchanged.
     */
    private String mobile;
    private String husband_name;
    private String husband_desg;
    private String wife_name;
    private String wife_desg;
    private String image;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHusband_name() {
        return husband_name;
    }

    public void setHusband_name(String husband_name) {
        this.husband_name = husband_name;
    }

    public String getHusband_desg() {
        return husband_desg;
    }

    public void setHusband_desg(String husband_desg) {
        this.husband_desg = husband_desg;
    }

    public String getWife_name() {
        return wife_name;
    }

    public void setWife_name(String wife_name) {
        this.wife_name = wife_name;
    }

    public String getWife_desg() {
        return wife_desg;
    }

    public void setWife_desg(String wife_desg) {
        this.wife_desg = wife_desg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
