/*
 * Pairs a List of MarriageGallery items with an Integer response; the list is stored and returned
 * as the same reference, so changes made by either side show through the getter.
 */
package com.evmelia.velsol.evmelia.marriageeventresponses;

import java.util.List;

public class MrgGalleryResponse {
    private List<MarriageGallery> MarriageGallery;
    private Integer response;

    public List<MarriageGallery> getMarriageGallery() {
        return MarriageGallery;
    }

    public void setMarriageGallery(List<MarriageGallery> MarriageGallery) {
        this.MarriageGallery = MarriageGallery;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }
}
