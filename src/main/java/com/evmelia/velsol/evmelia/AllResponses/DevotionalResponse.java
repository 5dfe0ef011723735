/*
 * Retrieve reply for devotional details, with EventHomeResponse's fields and nothing added.
 */
package com.evmelia.velsol.evmelia.AllResponses;

public class DevotionalResponse extends EventHomeResponse {
}
