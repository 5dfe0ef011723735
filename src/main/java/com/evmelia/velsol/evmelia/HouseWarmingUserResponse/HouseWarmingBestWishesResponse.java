/*
 * Pairs an Integer response code with one HouseWarmingBestwishes record as a reply object; both
 * are plain settable fields. The field shares its type's simple name, which Java allows, and
 * inside this class that name means the field.
 */
package com.evmelia.velsol.evmelia.HouseWarmingUserResponse;

import com.evmelia.velsol.evmelia.HouseWarmingModels.HouseWarmingBestwishes;

public class HouseWarmingBestWishesResponse {
    private Integer response;
    private HouseWarmingBestwishes HouseWarmingBestwishes;

    public HouseWarmingBestwishes getHouseWarmingBestwishes() {
        return HouseWarmingBestwishes;
    }

    public void setHouseWarmingBestwishes(HouseWarmingBestwishes houseWarmingBestwishes) {
        this.HouseWarmingBestwishes = houseWarmingBestwishes;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
