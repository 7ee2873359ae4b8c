/*
 * Holds a gift's catalogue data, a selection flag and the per-send values used when the gift is
 * shown, with getTheGiftId reading the same id field as getId. clone gives a field-by-field copy
 * whose sender and counts can then be set without touching the source.
 */
package com.evriro.app.model.bean;

import com.zhangyf.gift.GiftInfo;

/**
 * A gift. The the* values are what the gift animation reads and counts with: theGiftId is the
 * gift's id, theUserId the sender, theSendGiftSize how many were sent at once, theGiftCount
 * the running total of a combo and theGiftStay how long (ms) its card stays.
 */
public class GiftBean implements Cloneable, GiftInfo {
    private int id;
    private String giftName;
    /**
     * An int price; nothing here multiplies it by theSendGiftSize, so any total cost is worked out
     * by callers.
     */
    private int giftPrice;
    private String giftImg;
    private String giftThumb;
    private boolean select;
    private int theUserId;
    private String userName;
    private int theSendGiftSize;
    private int theGiftCount;
    private long theGiftStay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftThumb() {
        return giftThumb;
    }

    public void setGiftThumb(String giftThumb) {
        this.giftThumb = giftThumb;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTheUserId() {
        return theUserId;
    }

    public void setTheUserId(int theUserId) {
        this.theUserId = theUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public void setTheSendGiftSize(int theSendGiftSize) {
        this.theSendGiftSize = theSendGiftSize;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    public long getTheGiftStay() {
        return theGiftStay;
    }

    public void setTheGiftStay(long theGiftStay) {
        this.theGiftStay = theGiftStay;
    }

    /**
     * Returns id itself rather than a separate value, so setId also changes what this reports.
     */
    public int getTheGiftId() {
        return id;
    }

    /**
     * Object.clone makes a shallow copy and does not throw here because the class implements
     * Cloneable. All fields are primitives or immutable Strings, so the copy can be changed
     * freely: setting theGiftCount to 3 on the clone leaves the original's count as it was.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
