/*
 * Holds one live chat line: the sender's name, level and tag, the text, and an optional gift, each
 * with a getter and setter.
 */
package com.evriro.app.model.bean;

public class LiveMessage {
    private String userName;
    private int userLevel;
    private String tagName;
    private String content;
    /**
     * Stays null until setGift is called, so a message with no gift has a null gift.
     */
    private GiftBean gift;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }
}
