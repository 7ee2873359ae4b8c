package com.evriro.app.eventbus;

/**
 * Posted by a detail screen when it closes, so the list that opened it can update the vote state
 * of the row at position. type names that list.
 */
public class RefreshEvent {

    public static final int typeChannel = 1;
    public static final int typeHot = 2;

    private int type;
    private int position;
    private boolean vote;
    private int voteNum;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isVote() {
        return vote;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }
}
