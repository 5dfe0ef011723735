package com.evmelia.velsol.evmelia.HouseWarmingModels;

/**
 * Saved house-warming best wishes: names and relations are comma-joined, position for position.
 */
public class HouseWarmingBestwishes {
    private String mobile;
    private String message;
    private String names;
    private String relations;

    public String getMobile() {
        return mobile;
    }

    public String getMessage() {
        return message;
    }

    public String getNames() {
        return names;
    }

    public String getRelations() {
        return relations;
    }
}
