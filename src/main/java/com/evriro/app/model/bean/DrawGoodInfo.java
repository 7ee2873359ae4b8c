/*
 * Describes one draw item in full: id, type, name, cover link, two prices, an amount, a time
 * window as text, a rule link, a label, a winning code with an image link, a flag and the list of
 * codes tied to it. Every field is a plain mutable value behind a getter and setter pair with no
 * validation, so unset ints and doubles read 0, strings and the list read null, and the flag reads
 * false. The nested DrawCode wraps a single code string, so the list holds one object per code.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class DrawGoodInfo {
    private int id;
    private int type;
    private String name;
    private String coverUrl;
    /**
     * Both prices are doubles with nothing linking them; a discount below the original price is
     * not enforced here.
     */
    private double originalPrice;
    private double discountPrice;
    private int amount;
    /**
     * Begin and end times stay as unparsed strings, so any ordering or format check is left to
     * whoever reads them.
     */
    private String beginTime;
    private String endTime;
    private String ruleUrl;
    private int label;
    private String winningCode;
    private String winningHeadUrl;
    private boolean needWeChat;
    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * object.
     */
    private List<DrawCode> codeList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getWinningCode() {
        return winningCode;
    }

    public void setWinningCode(String winningCode) {
        this.winningCode = winningCode;
    }

    public String getWinningHeadUrl() {
        return winningHeadUrl;
    }

    public void setWinningHeadUrl(String winningHeadUrl) {
        this.winningHeadUrl = winningHeadUrl;
    }

    public boolean isNeedWeChat() {
        return needWeChat;
    }

    public void setNeedWeChat(boolean needWeChat) {
        this.needWeChat = needWeChat;
    }

    public List<DrawCode> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<DrawCode> codeList) {
        this.codeList = codeList;
    }

    public static class DrawCode {
        private String lotteryCode;

        public String getLotteryCode() {
            return lotteryCode;
        }

        public void setLotteryCode(String lotteryCode) {
            this.lotteryCode = lotteryCode;
        }
    }
}
