package com.evriro.app.http.exception;

/**
 * A reply the server answered with a code other than success. The message is the server's msg.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
