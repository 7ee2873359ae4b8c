/*
 * Carries the fields of a payment order, from app id and prepay id to nonce, timestamp and sign,
 * all exposed read-only through getters.
 */
package com.evriro.app.model.bean;

public class OrderBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The order's package value; the X keeps the name clear of the Java keyword.
     */
    private String packageX;
    private String noncestr;
    /**
     * A long, unlike the other fields, which are strings; the class does not convert or check it.
     */
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
