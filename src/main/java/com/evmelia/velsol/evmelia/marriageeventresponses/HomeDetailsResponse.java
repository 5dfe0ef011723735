/*
 * Pairs one MarriageHomeDetails record with an Integer response; the setters store the references
 * they are given, so changes made to a record after setMarriageHomeDetails show through the
 * getter.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class HomeDetailsResponse {
    private MarriageHomeDetails MarriageHomeDetails;

    private Integer response;

    public com.evmelia.velsol.evmelia.marriageeventresponses.MarriageHomeDetails getMarriageHomeDetails() {
        return MarriageHomeDetails;
    }

    public void setMarriageHomeDetails(com.evmelia.velsol.evmelia.marriageeventresponses.MarriageHomeDetails MarriageHomeDetails) {
        this.MarriageHomeDetails = MarriageHomeDetails;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
