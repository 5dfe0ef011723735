/*
 * Pairs an ExtraPersonImage with an Integer response code. There is no constructor, so both start
 * null until their setters run.
 */
package com.evmelia.velsol.evmelia.birthdayResponse;

import com.evmelia.velsol.evmelia.birthdayModels.ExtraPersonImage;

public class BdayGrandPrenResponse {
    /**
     * The field shares its type's simple name, and the accessors spell the type out in full.
     */
    private ExtraPersonImage ExtraPersonImage;
    private Integer response;

    public com.evmelia.velsol.evmelia.birthdayModels.ExtraPersonImage getExtraPersonImage() {
        return ExtraPersonImage;
    }

    public void setExtraPersonImage(com.evmelia.velsol.evmelia.birthdayModels.ExtraPersonImage extraPersonImage) {
        ExtraPersonImage = extraPersonImage;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }

}
