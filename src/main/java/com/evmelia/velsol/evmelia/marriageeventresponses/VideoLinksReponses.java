package com.evmelia.velsol.evmelia.marriageeventresponses;

/**
 * Named by APIService or a response field; no screen reads its members yet.
 */
public class VideoLinksReponses {
}
