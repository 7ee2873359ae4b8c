/*
 * Holds two double price amounts and a nested record of a user's id, nickname and head image link,
 * all as plain mutable fields read and written through getter and setter pairs, with no checks or
 * derived values.
 */
package com.evriro.app.model.bean;

public class CouponBean {
    /**
     * Both prices are doubles, so decimal amounts are held as binary approximations; nothing here
     * rounds or compares them.
     */
    private double couponPrice;
    private double extCouponPrice;
    /**
     * Null until setHelpUser is called; the getter hands back the same object, so changes made
     * through it show here too.
     */
    private HelpUserBean helpUser;

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getExtCouponPrice() {
        return extCouponPrice;
    }

    public void setExtCouponPrice(double extCouponPrice) {
        this.extCouponPrice = extCouponPrice;
    }

    public HelpUserBean getHelpUser() {
        return helpUser;
    }

    public void setHelpUser(HelpUserBean helpUser) {
        this.helpUser = helpUser;
    }

    public static class HelpUserBean {
        private int id;
        private String nickname;
        private String headImgUrl;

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
    }
}
