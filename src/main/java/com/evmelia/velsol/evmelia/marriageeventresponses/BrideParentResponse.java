/*
 * Wraps one MarriageBrideParentDetails record and an Integer response in a plain mutable holder;
 * neither field is validated, and either stays null until it is set.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class BrideParentResponse {
    /**
     * The field shares its simple name with its type, so in an expression such as
     * MarriageBrideParentDetails.x the name resolves to the field rather than the type.
     */
    private MarriageBrideParentDetails MarriageBrideParentDetails;

    private Integer response;

    public com.evmelia.velsol.evmelia.marriageeventresponses.MarriageBrideParentDetails getMarriageBrideParentDetails() {
        return MarriageBrideParentDetails;
    }

    public void setMarriageBrideParentDetails(com.evmelia.velsol.evmelia.marriageeventresponses.MarriageBrideParentDetails MarriageBrideParentDetails) {
        this.MarriageBrideParentDetails = MarriageBrideParentDetails;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
