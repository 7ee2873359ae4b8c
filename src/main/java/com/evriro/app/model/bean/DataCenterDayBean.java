/*
 * Pairs a date, kept as the raw text it was given without parsing, with an int count for it.
 */
package com.evriro.app.model.bean;

public class DataCenterDayBean {
    private String date;
    private int count;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
