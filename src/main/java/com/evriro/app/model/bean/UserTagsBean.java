package com.evriro.app.model.bean;

/**
 * Holds a read-only tag id and name, nothing else.
 */
public class UserTagsBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
