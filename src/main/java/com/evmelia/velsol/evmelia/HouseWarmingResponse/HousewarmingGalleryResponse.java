package com.evmelia.velsol.evmelia.HouseWarmingResponse;

/**
 * Named by APIService or a response field; no screen reads its members yet.
 */
public class HousewarmingGalleryResponse {
}
