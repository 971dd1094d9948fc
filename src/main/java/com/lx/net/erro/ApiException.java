package com.lx.net.erro;

/**
 * The backend answered, but with a code other than success; the message is the backend's msg.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
