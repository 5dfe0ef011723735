/*
 * Wraps a BdayOrNamingBestwishes with an Integer response code. It is set through a two-argument
 * constructor or through setters.
 */
package com.evmelia.velsol.evmelia.birthdayResponse;

import com.evmelia.velsol.evmelia.birthdayModels.BdayOrNamingBestwishes;

public class WishesResponse {

    private BdayOrNamingBestwishes BdayOrNamingBestwishes;

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }

    /**
     * Declared after its accessors, which Java allows because field order does not affect access
     * from methods.
     */
    private Integer response;

    public BdayOrNamingBestwishes getBdayOrNamingBestwishes() {
        return BdayOrNamingBestwishes;
    }

    public void setBdayOrNamingBestwishes(BdayOrNamingBestwishes bdayOrNamingBestwishes) {
        BdayOrNamingBestwishes = bdayOrNamingBestwishes;
    }

    public WishesResponse(BdayOrNamingBestwishes bdayOrNamingBestwishes, Integer response) {
        BdayOrNamingBestwishes = bdayOrNamingBestwishes;
        this.response = response;
    }

}
