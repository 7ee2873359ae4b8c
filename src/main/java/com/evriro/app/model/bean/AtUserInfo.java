/*
 * Pairs a user id with a nickname, both stored and returned unchanged with no check.
 */
package com.evriro.app.model.bean;

public class AtUserInfo {
    private int userId;
    private String nickname;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
