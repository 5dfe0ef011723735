/*
 * Wraps a BdayEventHome and an Integer response code. The constructor is the only way to set
 * either, since there are no setters, so a built instance never changes.
 */
package com.evmelia.velsol.evmelia.birthdayResponse;

import com.evmelia.velsol.evmelia.birthdayModels.BdayEventHome;

public class HomeRetriveResponse {

    private BdayEventHome BdayEventHome;

    private Integer response;

    public com.evmelia.velsol.evmelia.birthdayModels.BdayEventHome getBdayEventHome() {
        return BdayEventHome;
    }

    public Integer getResponse() {
        return response;
    }

    public HomeRetriveResponse(com.evmelia.velsol.evmelia.birthdayModels.BdayEventHome bdayEventHome, Integer response) {
        BdayEventHome = bdayEventHome;
        this.response = response;
    }



}
