/*
 * Holds three int counters, each 0 until set and changed only by its own setter; nothing here adds
 * them up or keeps them non-negative.
 */
package com.evriro.app.model.bean;

public class DataCenterBean {
    private int viewNum;
    private int joinNum;
    private int checkInNum;

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getCheckInNum() {
        return checkInNum;
    }

    public void setCheckInNum(int checkInNum) {
        this.checkInNum = checkInNum;
    }
}
