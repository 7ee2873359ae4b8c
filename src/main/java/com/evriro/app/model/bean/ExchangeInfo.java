/*
 * Holds one redemption record as plain mutable state: the order and redeemed item, when and where
 * it is used, quantity, price and point figures, the recipient's contact fields, a QR code image
 * URL, and feedback text with image URLs. No method computes anything. Each getter returns its
 * field as stored and each setter replaces it. Fields that are never set stay at null or 0.
 */
package com.evriro.app.model.bean;

import java.math.BigDecimal;
import java.util.List;

public class ExchangeInfo {
    private String content;
    /**
     * Plain int, so an unset type reads as 0; the class attaches no meaning to any particular
     * value.
     */
    private int type;
    private int id;
    private String orderId;
    private String redeemName;
    private String redeemUrl;
    private String useTime;
    private String useAddress;
    private int num;
    /**
     * Compare prices with compareTo rather than equals: BigDecimal equals also checks scale, so
     * 1.0 and 1.00 are unequal under equals but compareTo returns 0.
     */
    private BigDecimal originalPrice;
    /**
     * totalPoints, havePoints and num are set independently; no method here derives one from the
     * others or checks them against each other.
     */
    private int totalPoints;
    private int havePoints;
    private String createTime;
    private String userAddress;
    private String userName;
    private String phone;
    private String dockingPeopleName;
    private String feedbackDesc;

    /**
     * Returns the qrCodeUrl field declared below; where a field sits in the class body does not
     * affect access, so this behaves like the other getters.
     */
    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    /**
     * 二维码图片的地址
     */
    private String qrCodeUrl;


    private List<String> feedbackUrls;


    public String getDockingPeopleName() {
        return dockingPeopleName;
    }

    public void setDockingPeopleName(String dockingPeopleName) {
        this.dockingPeopleName = dockingPeopleName;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public List<String> getFeedbackUrls() {
        return feedbackUrls;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getFeedbackUrls and the reverse; null is accepted and returned as is.
     */
    public void setFeedbackUrls(List<String> feedbackUrls) {
        this.feedbackUrls = feedbackUrls;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * No other constructor is declared, so every instance starts here with all references null and
     * all numbers 0.
     */
    public ExchangeInfo() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setRedeemName(String redeemName) {
        this.redeemName = redeemName;
    }

    public String getRedeemName() {
        return redeemName;
    }

    public void setRedeemUrl(String redeemUrl) {
        this.redeemUrl = redeemUrl;
    }

    public String getRedeemUrl() {
        return redeemUrl;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseAddress(String useAddress) {
        this.useAddress = useAddress;
    }

    public String getUseAddress() {
        return useAddress;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setHavePoints(int havePoints) {
        this.havePoints = havePoints;
    }

    public int getHavePoints() {
        return havePoints;
    }
}
