/*
 * Pairs a typeTag string with a count; both fields are read-only here.
 */
package com.evriro.app.model.bean;

public class MessageCountBean {
    private String typeTag;
    private int count;

    public String getTypeTag() {
        return typeTag;
    }

    public int getCount() {
        return count;
    }
}
