/*
 * Carries a List of MarriageExtraEventDetails and an Integer response; the list starts null, not
 * empty, so iterating getMarriageExtraEventDetails() before the setter runs throws
 * NullPointerException.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

import java.util.List;

public class WeddingEventResponse {

    private List<MarriageExtraEventDetails> MarriageExtraEventDetails;

    private Integer response;

    public List<MarriageExtraEventDetails> getMarriageExtraEventDetails() {
        return MarriageExtraEventDetails;
    }

    public void setMarriageExtraEventDetails(List<MarriageExtraEventDetails> MarriageExtraEventDetails) {
        this.MarriageExtraEventDetails = MarriageExtraEventDetails;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
