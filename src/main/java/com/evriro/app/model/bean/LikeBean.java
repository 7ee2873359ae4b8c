/*
 * Carries a single vote count, which starts at zero until set.
 */
package com.evriro.app.model.bean;

public class LikeBean {
    private int voteNum;

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }
}
