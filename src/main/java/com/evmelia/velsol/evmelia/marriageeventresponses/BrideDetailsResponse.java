/*
 * Holds one MarriageBrideDetails record next to an Integer response value, with a getter and
 * setter for each; both start null and nothing here checks or links them.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class BrideDetailsResponse {
    private MarriageBrideDetails MarriageBrideDetails;

    private Integer response;

    public MarriageBrideDetails getMarriageBrideDetails() {
        return MarriageBrideDetails;
    }

    public void setMarriageBrideDetails(MarriageBrideDetails MarriageBrideDetails) {
        this.MarriageBrideDetails = MarriageBrideDetails;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
