package com.evmelia.velsol.evmelia.marriageeventresponses;

/**
 * One picture of the marriage gallery.
 */
public class MarriageGallery {
    private String image;

    public String getImage() {
        return image;
    }
}
