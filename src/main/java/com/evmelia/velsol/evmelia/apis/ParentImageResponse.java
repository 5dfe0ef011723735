package com.evmelia.velsol.evmelia.apis;

/**
 * Named by APIService or a response field; no screen reads its members yet.
 */
public class ParentImageResponse {
}
