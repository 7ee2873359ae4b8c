/*
 * Groups a balance, a live entry and a user summary into one object. The live entry reuses the
 * page item type of LiveListBean. The user summary is a nested type holding an id, a nickname, a
 * head image address and a sign.
 */
package com.evriro.app.model.bean;

public class AssistBean {
    /**
     * Held as a binary double, which is 0.0 until set, so decimal amounts are kept only
     * approximately.
     */
    private double balance;
    /**
     * Typed by LiveListBean.PageDataBean, so any change to that class changes what this field
     * holds. It is null until set.
     */
    private LiveListBean.PageDataBean live;
    private UserBean user;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public LiveListBean.PageDataBean getLive() {
        return live;
    }

    public void setLive(LiveListBean.PageDataBean live) {
        this.live = live;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private int id;
        private String nickname;
        private String headImgUrl;
        private String sign;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
