/*
 * Wraps a BdayOrNamingPersonImage with an Integer response code. Both are fixed by the constructor
 * because the class has no setters.
 */
package com.evmelia.velsol.evmelia.birthdayResponse;

import com.evmelia.velsol.evmelia.birthdayModels.BdayOrNamingPersonImage;

public class ImageBirthResponse {

    /**
     * The field name repeats the type name, so in expressions the bare name refers to this field.
     */
    private BdayOrNamingPersonImage BdayOrNamingPersonImage;

    private Integer response;


    public BdayOrNamingPersonImage getBdayOrNamingPersonImage() {
        return BdayOrNamingPersonImage;
    }

    public Integer getResponse() {
        return response;
    }

    public ImageBirthResponse(com.evmelia.velsol.evmelia.birthdayModels.BdayOrNamingPersonImage bdayOrNamingPersonImage, Integer response) {
        BdayOrNamingPersonImage = bdayOrNamingPersonImage;
        this.response = response;
    }


}
