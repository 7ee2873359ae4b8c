/*
 * Event carrying a single integer code, given at construction, with no setter.
 */
package com.evriro.app.eventbus;

public class PayEvent {
    int code;

    public PayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
