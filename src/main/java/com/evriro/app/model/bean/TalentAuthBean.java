/*
 * Gathers one user's audit data: an int auditState, feedback and talentAuth text, five boolean
 * flags, and a nested User with id, avatar URL and nickname. All values are set and read
 * independently. Nothing combines the flags into auditState or checks one value against another.
 */
package com.evriro.app.model.bean;

public class TalentAuthBean {

    /**
     * Defaults to 0 when never set; the class assigns no meaning to particular values.
     */
    private int auditState;
    private User user;
    private String talentAuth;
    private boolean hasStudentAuth;
    private boolean hasTalentType;
    private String feedback;
    /**
     * These boolean getters use the get prefix, as in getHasHead, rather than is, so code that
     * looks for isHasHead finds nothing.
     */
    private boolean hasHead;
    private boolean hasSign;
    private boolean hasTalentVideo;

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setTalentAuth(String talentAuth) {
        this.talentAuth = talentAuth;
    }

    public String getTalentAuth() {
        return talentAuth;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }

    public boolean getHasHead() {
        return hasHead;
    }

    public void setHasSign(boolean hasSign) {
        this.hasSign = hasSign;
    }

    public boolean getHasSign() {
        return hasSign;
    }

    public void setHasTalentType(boolean hasTalentType) {
        this.hasTalentType = hasTalentType;
    }

    public boolean getHasTalentType() {
        return hasTalentType;
    }

    public void setHasTalentVideo(boolean hasTalentVideo) {
        this.hasTalentVideo = hasTalentVideo;
    }

    public boolean getHasTalentVideo() {
        return hasTalentVideo;
    }

    public void setHasStudentAuth(boolean hasStudentAuth) {
        this.hasStudentAuth = hasStudentAuth;
    }

    public boolean getHasStudentAuth() {
        return hasStudentAuth;
    }
    /**
     * Non-static inner class, so every User keeps a reference to its TalentAuthBean and can only
     * be created through one, as bean.new User().
     */
    public class User {

        /**
         * id is a long, unlike the int ids in the sibling beans, so values beyond the int range
         * are kept.
         */
        private long id;
        private String headImgUrl;
        private String nickname;

        public void setId(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
