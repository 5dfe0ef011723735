/*
 * Carries a list of HouseWarmingGallery records and, unlike its sibling replies, no response code.
 * The getter returns the stored list itself, so changes made through it reach this object.
 */
package com.evmelia.velsol.evmelia.HouseWarmingUserResponse;

import com.evmelia.velsol.evmelia.HouseWarmingModels.HouseWarmingGallery;

import java.util.List;

public class HouseWarmingGalleryResponse {
    private List<HouseWarmingGallery> HouseWarmingGallery;

    public List<HouseWarmingGallery> getHouseWarmingGallery() {
        return HouseWarmingGallery;
    }

    public void setHouseWarmingGallery(List<HouseWarmingGallery> houseWarmingGallery) {
        this.HouseWarmingGallery = houseWarmingGallery;
    }
}
