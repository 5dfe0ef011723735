/*
 * Holds a parent pair, father's and mother's name and desg text, plus one image string, as a
 * mutable bean. UserParentResponse carries it with a status code.
 */
package com.evmelia.velsol.evmelia.birthdayModels;

public class BdayOrNamingParentImage {

    /**
     * Fields are package-private and start null; no setter checks or trims its value, so empty or
     * null strings pass through unchanged.
     */
    String father_name,father_desg;
    String mother_name,mother_desg;
    String image;


    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getFather_desg() {
        return father_desg;
    }

    public void setFather_desg(String father_desg) {
        this.father_desg = father_desg;
    }

    public String getMother_name() {
        return mother_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }

    public String getMother_desg() {
        return mother_desg;
    }

    public void setMother_desg(String mother_desg) {
        this.mother_desg = mother_desg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
