/*
 * Pairs one MarriageEventBestwishes object with an Integer response in a mutable holder; both are
 * null until set and are kept as the references passed in.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

public class MarriageEventBestWishesResponse {
    private MarriageEventBestwishes MarriageEventBestwishes;

    private Integer response;

    public MarriageEventBestwishes getMarriageEventBestwishes() {
        return MarriageEventBestwishes;
    }

    public void setMarriageEventBestwishes(MarriageEventBestwishes MarriageEventBestwishes) {
        this.MarriageEventBestwishes = MarriageEventBestwishes;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
