/*
 * Holds a points total, the number of consecutive check-in days and two read-only flags, checkIn
 * and used.
 */
package com.evriro.app.model.bean;

public class WelfareBean {
    private int points;
    private int continuousDays;
    private boolean checkIn;
    private boolean used;

    public int getPoints() {
        return points;
    }

    public int getContinuousDays() {
        return continuousDays;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public boolean isUsed() {
        return used;
    }
}
