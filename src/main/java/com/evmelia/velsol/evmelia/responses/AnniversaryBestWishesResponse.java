package com.evmelia.velsol.evmelia.responses;

/**
 * Retrieve reply: response 200 with the saved wishes, 100 when none are saved.
 */
public class AnniversaryBestWishesResponse {
    private MarriageAnniversaryBestwishes MarriageAnniversaryBestwishes;
    private Integer response;

    public MarriageAnniversaryBestwishes getMarriageAnniversaryBestwishes() {
        return MarriageAnniversaryBestwishes;
    }

    public Integer getResponse() {
        return response;
    }
}
