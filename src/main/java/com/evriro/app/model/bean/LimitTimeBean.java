/*
 * Carries drawText, dateTime, dayTime and timeType as independent fields, each read and written
 * through a plain getter and setter.
 */
package com.evriro.app.model.bean;

//每次直播具体到某天的时间信息
public class LimitTimeBean {
    private String drawText;

    /**
     * dateTime and dayTime are kept as text; nothing here parses or checks their format.
     */
    private String dateTime;
    private String dayTime;
    /**
     * Defaults to 0 when never set; the bean gives no meaning to the values.
     */
    private int timeType;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDrawText() {
        return drawText;
    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getTimeType() {
        return timeType;
    }
}
