/*
 * Pairs the BdayOrNamingParentImage bean with an Integer response code. Both can be given to the
 * constructor and replaced later through setters.
 */
package com.evmelia.velsol.evmelia.birthdayResponse;

import com.evmelia.velsol.evmelia.birthdayModels.BdayOrNamingParentImage;

public class UserParentResponse {
    private BdayOrNamingParentImage BdayOrNamingParentImage;

    private Integer response;

    /**
     * The constructor is the only one, so callers must supply both values, though either may be
     * null.
     */
    public UserParentResponse(com.evmelia.velsol.evmelia.birthdayModels.BdayOrNamingParentImage bdayOrNamingParentImage, Integer response) {
        BdayOrNamingParentImage = bdayOrNamingParentImage;
        this.response = response;
    }

    /**
     * Returns the same bean instance that was stored, so changes made through its setters show up
     * in this response.
     */
    public com.evmelia.velsol.evmelia.birthdayModels.BdayOrNamingParentImage getBdayOrNamingParentImage() {
        return BdayOrNamingParentImage;
    }

    public void setBdayOrNamingParentImage(com.evmelia.velsol.evmelia.birthdayModels.BdayOrNamingParentImage bdayOrNamingParentImage) {
        BdayOrNamingParentImage = bdayOrNamingParentImage;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
