package com.evmelia.velsol.evmelia.responses;

/**
 * Named by APIService or a response field; no screen reads its members yet.
 */
public class AniversaryOtherResponses {
}
