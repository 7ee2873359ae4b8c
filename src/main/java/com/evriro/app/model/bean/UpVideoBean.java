/*
 * Carries a single read-only int id and nothing else.
 */
package com.evriro.app.model.bean;

public class UpVideoBean {
    private int id;

    public int getId() {
        return id;
    }
}
