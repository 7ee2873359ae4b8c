/*
 * Pairs a search keyword with an int hot value, both read-only.
 */
package com.evriro.app.model.bean;

public class SearchHot {
    private String keyword;
    private int hot;

    public String getKeyword() {
        return keyword;
    }

    public int getHot() {
        return hot;
    }
}
