package com.evriro.app.model.bean;

/**
 * Envelope of every server reply: a status code, a message, the payload and, for paged lists, the
 * total number of entries.
 */
public class RootBean<T> {

    private int code;
    private String msg;
    private T data;
    private int totalCount;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
