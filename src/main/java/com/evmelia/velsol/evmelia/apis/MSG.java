package com.evmelia.velsol.evmelia.apis;

/**
 * Reply of a write call: success 0 means done, any other value is refused with the reason in
 * message.
 */
public class MSG {
    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
