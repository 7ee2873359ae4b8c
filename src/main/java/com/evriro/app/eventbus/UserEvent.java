/*
 * Event built from a type code, then optionally given a video id and message through chained
 * calls; messageCount is set separately through its setter.
 */
package com.evriro.app.eventbus;

public class UserEvent {
    public static final int refreshTagVideo = 104;
    public static final int contributionVideo = 105;
    public static final int search = 9;
    private int Type;
    private int videoId;
    private String msg;
    private int messageCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public UserEvent(int type) {
        Type = type;
    }

    public int getType() {
        return Type;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns this so calls chain, e.g. new UserEvent(contributionVideo).videoId(7).msg(text).
     */
    public UserEvent videoId(int videoId) {
        this.videoId = videoId;
        return this;
    }

    public UserEvent msg(String msg) {
        this.msg = msg;
        return this;
    }
}
