/*
 * Carries one MarriageGroomDetails record and an Integer response through plain getters and
 * setters; each field is null until its setter runs, and each setter stores the reference it is
 * given.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class GroomDetailsRespopnse {
    private MarriageGroomDetails MarriageGroomDetails;

    /**
     * Boxed Integer, so it can hold null; unboxing it to int while it is null throws
     * NullPointerException.
     */
    private Integer response;

    /**
     * Returns the stored record, or null before setMarriageGroomDetails runs.
     */
    public com.evmelia.velsol.evmelia.marriageeventresponses.MarriageGroomDetails getMarriageGroomDetails() {
        return MarriageGroomDetails;
    }

    public void setMarriageGroomDetails(com.evmelia.velsol.evmelia.marriageeventresponses.MarriageGroomDetails MarriageGroomDetails) {
        this.MarriageGroomDetails = MarriageGroomDetails;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
