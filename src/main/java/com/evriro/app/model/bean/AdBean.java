/*
 * Carries one advertisement record: an activity id, a parent id, a target url, a turn type, a
 * state and an image address. Each is set and returned as is, with no checks.
 */
package com.evriro.app.model.bean;

public class AdBean {
    /**
     * The int fields read 0 and the String fields read null until their setters run.
     */
    private int activityId;
    private int parentId;
    private String url;
    private int turnType;
    private int state;
    private String img;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTurnType() {
        return turnType;
    }

    public void setTurnType(int turnType) {
        this.turnType = turnType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
