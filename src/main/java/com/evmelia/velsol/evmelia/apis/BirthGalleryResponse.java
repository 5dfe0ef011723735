package com.evmelia.velsol.evmelia.apis;

/**
 * The same reply as MSG, under the name that APIService gives it for these calls.
 */
public class BirthGalleryResponse extends MSG {
}
