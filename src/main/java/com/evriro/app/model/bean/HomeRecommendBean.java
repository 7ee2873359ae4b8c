/*
 * Carries a list of recommendation entries. Each entry holds its own id and a separate entity id,
 * a type, a title, an image link with an int width and height, a nickname, head image link and
 * school name, a list of tag strings, view and vote counts and a vote flag. All fields are set and
 * read through plain accessors, with no logic tying them together.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class HomeRecommendBean {
    private List<EntityList> entityList;

    public List<EntityList> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityList> entityList) {
        this.entityList = entityList;
    }

    public static class EntityList {
        private int id;
        /**
         * entityId is kept apart from id, so the two may differ for the same entry.
         */
        private int entityId;
        private int type;
        private String title;
        private String imgUrl;
        /**
         * Both sizes are ints, so a ratio taken as imgHeight / imgWidth in int arithmetic
         * truncates (300 / 400 gives 0) unless one side is cast to double, and an unset width
         * reads 0.
         */
        private int imgWidth;
        private int imgHeight;
        private String nickname;
        private String headImgUrl;
        private String schoolName;
        /**
         * Null until set; the getter returns the stored list, not a copy.
         */
        private List<String> tagList;
        private int viewNum;
        /**
         * voteNum and vote are separate: setting vote does not change voteNum, so a caller
         * updating one must update the other.
         */
        private int voteNum;
        private boolean vote;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEntityId() {
            return entityId;
        }

        public void setEntityId(int entityId) {
            this.entityId = entityId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public void setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
        }

        public int getImgHeight() {
            return imgHeight;
        }

        public void setImgHeight(int imgHeight) {
            this.imgHeight = imgHeight;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public void setVoteNum(int voteNum) {
            this.voteNum = voteNum;
        }

        public boolean isVote() {
            return vote;
        }

        public void setVote(boolean vote) {
            this.vote = vote;
        }
    }
}
