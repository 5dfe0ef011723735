package com.evmelia.velsol.evmelia.birthdayModels;

/**
 * An extra person on a birthday invitation, with the URL of the picture.
 */
public class ExtraPersonImage {
    private String image;
    private String person_name;
    private String relation;

    public String getImage() {
        return image;
    }

    public String getPerson_name() {
        return person_name;
    }

    public String getRelation() {
        return relation;
    }
}
