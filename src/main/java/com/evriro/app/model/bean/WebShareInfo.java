/*
 * Holds a read-only title and image link for sharing a web page.
 */
package com.evriro.app.model.bean;

public class WebShareInfo {
    private String title;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
