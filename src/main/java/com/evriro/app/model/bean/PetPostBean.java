/*
 * Holds one post: pet id, story text, creation time, a list of URL strings, the author and
 * engagement figures. Only vote and the vote, comment and share counts have setters, so a caller
 * can update those in place while the post content stays read-only.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class PetPostBean {
    private int petId;
    private String story;
    private String createTime;
    private List<String> urlList;
    /**
     * Reuses the user type nested in VideoBean, so the post's author has the same shape as a
     * video's user.
     */
    private VideoBean.EntityListBean.UserBean user;
    private boolean vote;
    private int voteNum;
    private int commentNum;
    private int shareNum;

    public int getPetId() {
        return petId;
    }

    public String getStory() {
        return story;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public VideoBean.EntityListBean.UserBean getUser() {
        return user;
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

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }
}
