/*
 * Retrieve reply for get-together details, with EventHomeResponse's fields and nothing added.
 */
package com.evmelia.velsol.evmelia.AllResponses;

public class GetTogetherResponses extends EventHomeResponse {
}
