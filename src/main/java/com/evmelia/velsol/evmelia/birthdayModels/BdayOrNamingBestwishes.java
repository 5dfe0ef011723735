package com.evmelia.velsol.evmelia.birthdayModels;

/**
 * Saved birthday or naming best wishes: names and relations are comma-joined, position for position.
 */
public class BdayOrNamingBestwishes {
    private String message;
    private String names;
    private String relations;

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
