/*
 * Wraps one HouseWarmingImage record with an Integer response code, both unchecked and null until
 * set. Because the code is an Integer rather than an int, an unset code reads back as null, not 0.
 */
package com.evmelia.velsol.evmelia.HouseWarmingUserResponse;

import com.evmelia.velsol.evmelia.HouseWarmingModels.HouseWarmingImage;

public class HouseWarmingDatailsResponse {
    private Integer response;
    private HouseWarmingImage HouseWarmingImage;

    public HouseWarmingImage getHouseWarmingImage() {
        return HouseWarmingImage;
    }

    public void setHouseWarmingImage(HouseWarmingImage houseWarmingImage) {
        this.HouseWarmingImage = houseWarmingImage;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
