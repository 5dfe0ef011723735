/*
 * Retrieve reply for kitty party details, with EventHomeResponse's fields and nothing added.
 */
package com.evmelia.velsol.evmelia.AllResponses;

public class KittyPartyResponse extends EventHomeResponse {
}
