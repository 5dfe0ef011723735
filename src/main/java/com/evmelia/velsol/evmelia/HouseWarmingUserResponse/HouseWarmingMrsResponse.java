/*
 * Couples an Integer response code with one HouseWarmingCoupleImage record holding the couple's
 * names, desg values, mobile and image. The accessors store and return values as given, with no
 * checks, and an unset code reads as null.
 */
package com.evmelia.velsol.evmelia.HouseWarmingUserResponse;

import com.evmelia.velsol.evmelia.HouseWarmingModels.HouseWarmingCoupleImage;

public class HouseWarmingMrsResponse {

    private Integer response ;
    private HouseWarmingCoupleImage HouseWarmingCoupleImage ;

    public HouseWarmingCoupleImage getHouseWarmingCoupleImage() {
        return HouseWarmingCoupleImage;
    }

    public void setHouseWarmingCoupleImage(HouseWarmingCoupleImage houseWarmingCoupleImage) {
        this.HouseWarmingCoupleImage = houseWarmingCoupleImage;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
