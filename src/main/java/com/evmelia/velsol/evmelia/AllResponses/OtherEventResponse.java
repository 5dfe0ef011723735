/*
 * Retrieve reply for other-event details, with EventHomeResponse's fields and nothing added.
 */
package com.evmelia.velsol.evmelia.AllResponses;

public class OtherEventResponse extends EventHomeResponse {
}
