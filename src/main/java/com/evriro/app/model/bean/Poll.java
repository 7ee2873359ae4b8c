/*
 * Holds a canPoll flag and two int counts, each set and read on its own.
 */
package com.evriro.app.model.bean;

public class Poll {

    /**
     * canPoll is stored apart from countCanPoll and not derived from it, so canPoll may be true
     * while countCanPoll is 0.
     */
    private boolean canPoll;
    private int countCanShare;
    private int countCanPoll;

    public boolean isCanPoll() {
        return canPoll;
    }

    public void setCanPoll(boolean canPoll) {
        this.canPoll = canPoll;
    }

    public int getCountCanShare() {
        return countCanShare;
    }

    public void setCountCanShare(int countCanShare) {
        this.countCanShare = countCanShare;
    }

    public int getCountCanPoll() {
        return countCanPoll;
    }

    public void setCountCanPoll(int countCanPoll) {
        this.countCanPoll = countCanPoll;
    }
}
