/*
 * Unchecked exception for failures the backend reports; it carries only the message.
 */
package com.lx.net.erro;

/**
 * The backend answered, but with a code other than success; the message is the backend's msg.
 */
public class ApiException extends RuntimeException {

    public ApiException(String msg) {
        super(msg);
    }
}
