package com.evmelia.velsol.evmelia.marriageeventresponses;

/**
 * Wraps one bride parent record with a status code; both fields start as null.
 */
public class BrideParentResponse {
    private MarriageBrideParentDetails MarriageBrideParentDetails;

    private Integer response;

    /**
     * This reader has no get prefix, so callers use the name MarriageBrideParentDetails() as
     * written.
     */
    public com.evmelia.velsol.evmelia.marriageeventresponses.MarriageBrideParentDetails MarriageBrideParentDetails() {
        return MarriageBrideParentDetails;
    }

    public void setMarriageBrideParentDetails(com.evmelia.velsol.evmelia.marriageeventresponses.MarriageBrideParentDetails MarriageBrideParentDetails) {
        this.MarriageBrideParentDetails = MarriageBrideParentDetails;
    }

    /**
     * Boxed Integer: it is null until setResponse runs, and unboxing that null to int throws
     * NullPointerException.
     */
    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
