/*
 * Holds one MarriageGroomParentDetails record and an Integer response, each read and written
 * through its own getter and setter with no checks.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class GroomParentResponse {

    /**
     * Static, so it can be created without a GroomParentResponse instance; it declares no fields
     * or methods.
     */
    public static class MarriageEventBestWishesResposes {
    }

    private MarriageGroomParentDetails MarriageGroomParentDetails;

    private Integer response;

    public com.evmelia.velsol.evmelia.marriageeventresponses.MarriageGroomParentDetails getMarriageGroomParentDetails() {
        return MarriageGroomParentDetails;
    }

    public void setMarriageGroomParentDetails(com.evmelia.velsol.evmelia.marriageeventresponses.MarriageGroomParentDetails MarriageGroomParentDetails) {
        this.MarriageGroomParentDetails = MarriageGroomParentDetails;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
