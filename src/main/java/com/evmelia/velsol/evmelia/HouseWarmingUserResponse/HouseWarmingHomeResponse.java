/*
 * Pairs an Integer response code with one HouseWarmingEventHome record. Both fields are public as
 * well as having accessors, so code can read or replace them directly without going through the
 * getters and setters.
 */
package com.evmelia.velsol.evmelia.HouseWarmingUserResponse;

import com.evmelia.velsol.evmelia.HouseWarmingModels.HouseWarmingEventHome;

public class HouseWarmingHomeResponse {

    public Integer response;
    public HouseWarmingEventHome HouseWarmingEventHome;

    public HouseWarmingEventHome getHouseWarmingEventHome() {
        return HouseWarmingEventHome;
    }

    public void setHouseWarmingEventHome(HouseWarmingEventHome houseWarmingEventHome) {
        this.HouseWarmingEventHome = houseWarmingEventHome;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
