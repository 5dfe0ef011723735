package com.evmelia.velsol.evmelia.HouseWarmingModels;

/**
 * Named by APIService or a response field; no screen reads its members yet.
 */
public class HouseWarmingEventHome {
}
