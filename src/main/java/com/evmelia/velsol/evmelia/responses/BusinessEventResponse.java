package com.evmelia.velsol.evmelia.responses;

/**
 * Retrieve reply: response 200 with the saved home details, 100 when none are saved.
 */
public class BusinessEventResponse {
    private BusinessEventHome BusinessEventHome;
    private Integer response;

    public BusinessEventHome getBusinessEventHome() {
        return BusinessEventHome;
    }

    public Integer getResponse() {
        return response;
    }
}
