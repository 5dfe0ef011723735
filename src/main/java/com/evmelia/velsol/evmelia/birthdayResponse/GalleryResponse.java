package com.evmelia.velsol.evmelia.birthdayResponse;

/**
 * Named by APIService or a response field; no screen reads its members yet.
 */
public class GalleryResponse {
}
